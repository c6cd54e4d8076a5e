// Replacement for the maker's framework (not served): translation languages; the constant's
// name in lower case is the translation service's language code.
package stark.common.other;

public enum LanCode {
    AUTO("自动检测"),
    ZH("中文"),
    EN("英语"),
    JP("日语"),
    KOR("韩语"),
    FRA("法语"),
    DE("德语"),
    SPA("西班牙语"),
    RU("俄语"),
    PT("葡萄牙语"),
    IT("意大利语"),
    TH("泰语"),
    ARA("阿拉伯语");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
