package app.callback;


import result.ResultCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.bean.TranslateRet;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;

/**
 * Wraps a translation's callback (kind 0): a successful answer is cached as JSON under the md5
 * key CallbackDispatcher.translate reads back, then every answer is handed on.
 */
public class CacheResultCallback implements IReqRetCallback<TranslateRet> {
    public final String md5Key;
    public final ResultCallback<Object> callback;
    public final int kind;

    public CacheResultCallback(String md5Key, ResultCallback<Object> callback, int kind) {
        this.md5Key = md5Key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success, String msg, TranslateRet ret) {
        // Failures and null answers are not cached, so they leave no entry under md5Key.
        if (success && ret != null) {
            SPStaticUtils.put(md5Key, GsonUtils.toJson(ret));
        }
        // Every answer reaches the wrapped callback, cached or not, after any cache write.
        callback.onResult(success, msg, ret);
    }
}
