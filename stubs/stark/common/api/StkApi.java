// Replacement for the maker's framework (not served): request helpers of its resource service.
package stark.common.api;

import java.util.HashMap;
import java.util.Map;

public class StkApi {
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }
}
