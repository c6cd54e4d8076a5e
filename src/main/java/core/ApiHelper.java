package core;

/**
 * The shared open-API setup built once by CallbackDispatcher before its translate helpers; the
 * number is the API kind it was made for (2 for translation).
 */
public class ApiHelper {
    public final int kind;

    /**
     * kind is only stored; nothing in this class reads it.
     */
    public ApiHelper(int kind) {
        this.kind = kind;
    }
}
