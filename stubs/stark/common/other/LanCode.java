// Replacement for the maker's framework (not served): translation languages; the constant's
// name in lower case is the translation service's language code.
package stark.common.other;

public enum LanCode {
    AUTO("Auto detect"),
    ZH("Chinese"),
    EN("English"),
    JP("Japanese"),
    KOR("Korean"),
    FRA("French"),
    DE("German"),
    SPA("Spanish"),
    RU("Russian"),
    PT("Portuguese"),
    IT("Italian"),
    TH("Thai"),
    ARA("Arabic");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
