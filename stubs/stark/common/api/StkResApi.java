// Replacement for the maker's resource service (server not reachable): serves tag lists, paged tag
// resources and search from res_data.json, keyed by the tag id at the end of the URL; answers on the
// calling thread before returning. Pages count from 1; page 0 also means the first page.
package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkTagResBean;

public class StkResApi extends StkApi {
    private static class Data {
        Map<String, List<StkTagResBean>> tags;
        Map<String, List<StkResBean>> res;
    }

    private static Data data;

    private static synchronized Data data() {
        if (data == null) {
            try (Reader reader = new InputStreamReader(
                    StkResApi.class.getResourceAsStream("res_data.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            } catch (Exception e) {
                throw new IllegalStateException("res_data.json not readable", e);
            }
        }
        return data;
    }

    /** The resources of the tag whose id ends url, one page as params (createParamMap) asks. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IReqRetCallback<? super List<StkResBean>> callback) {
        callback.onResult(true, "success", page(data().res.get(tagId(url)), params));
    }

    /** The child tags of the tag whose id ends url. */
    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, Object> params,
                                       IReqRetCallback<? super List<StkTagResBean>> callback) {
        callback.onResult(true, "success", page(data().tags.get(tagId(url)), params));
    }

    /** Resources whose name or description holds keyword (any case), one page of pageSize. */
    public static void searchResource(LifecycleOwner owner, String keyword, int page, int pageSize,
                                      IReqRetCallback<? super StkResSetBean> callback) {
        List<StkResBean> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (!key.isEmpty()) {
            Set<String> urls = new HashSet<>();
            for (List<StkResBean> list : data().res.values()) {
                for (StkResBean bean : list) {
                    if ((contains(bean.getName(), key) || contains(bean.getDesc(), key)) && urls.add(bean.getUrl())) {
                        found.add(bean);
                    }
                }
            }
        }
        StkResSetBean set = new StkResSetBean();
        set.articleList = page(found, createParamMap(page, pageSize));
        callback.onResult(true, "success", set);
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    /** Last path segment of url (without query), or url itself when it has no '/'. */
    private static String tagId(String url) {
        if (url == null) return "";
        String s = url.replaceAll("[?#].*$", "");
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /** A fresh mutable list (callers shuffle and append to it) holding the page params asks for. */
    private static <T> List<T> page(List<T> all, Map<String, Object> params) {
        if (all == null) all = Collections.emptyList();
        int page = intParam(params, "page", 1);
        int size = intParam(params, "pageSize", all.size());
        int from = (Math.max(page, 1) - 1) * size;
        if (size <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static int intParam(Map<String, Object> params, String name, int def) {
        Object v = params == null ? null : params.get(name);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }
}
