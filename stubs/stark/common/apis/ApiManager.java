// Replacement for the maker's API entry (services not reachable): gives the image-recognition API.
package stark.common.apis;

public final class ApiManager {
    private static final ImgApi IMG_API = new ImgApi();

    private ApiManager() {
    }

    public static ImgApi imgApi() {
        return IMG_API;
    }
}
