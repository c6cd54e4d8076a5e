package app.callback;

/**
 * The open APIs the app can be set up with.
 */
public enum OpenApiType {
    /**
     * The only constant, so no other API can be set up.
     */
    BD_TRANSLATE
}
