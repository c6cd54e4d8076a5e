// Stand-in for the maker's framework: an app switch as the app server sends it (0 = off).
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    public int value;
}
