// Stand-in for the maker's framework: a translation answer (Gson-serialised into the cache).
package stark.common.other.bean;

public class TranslateRet {
    public String result;
}
