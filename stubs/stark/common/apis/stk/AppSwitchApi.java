// Stand-in for the maker's framework: the cache key of an app switch (getCacheKey and buildKey
// are the two names the code uses for it).
package stark.common.apis.stk;

public class AppSwitchApi {
    public static String getCacheKey(String switchName) {
        return "app_switch_" + switchName;
    }

    public static String buildKey(String switchName) {
        return getCacheKey(switchName);
    }
}
