// Stand-in for the maker's framework: the app server's base URL, a setting that points at this
// machine by default (no real host is contacted).
package stark.common.basic.appserver;

public class AppServerConst {
    public static String baseUrl = "http://127.0.0.1/";

    public static String getBaseUrl() {
        return baseUrl;
    }
}
