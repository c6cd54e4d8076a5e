// Replacement for the maker's framework (not served): one image-recognition candidate.
package stark.common.apis.base;

public class IcrDataRet {
    public String name;
    public double score;
    public BaikeInfo baike_info;

    public static class BaikeInfo {
        public String description;
    }
}
