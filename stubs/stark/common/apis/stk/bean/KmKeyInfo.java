// Stand-in for the maker's framework: an API key pair handed out by the app server.
package stark.common.apis.stk.bean;

public class KmKeyInfo {
    public String api_key;
    public String api_secret;
}
