// Replacement for the maker's framework (not served): one resource (article/picture) of its
// resource service, as its JSON carries it.
package stark.common.bean;

public class StkResBean {
    private String url;
    private String name;
    private String desc;
    private String thumbUrl;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
