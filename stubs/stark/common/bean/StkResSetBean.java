// Replacement for the maker's framework (not served): a search result of its resource service.
package stark.common.bean;

import java.util.List;

public class StkResSetBean {
    public List<StkResBean> articleList;
}
