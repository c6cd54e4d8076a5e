package app.callback;

import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

/**
 * A translation service: translates text from one language to another and answers through the
 * callback.
 */
public interface TranslateApi {
    /**
     * Answers only through callback with success, message and result; from and to pick the
     * languages.
     */
    void translate(LifecycleOwner owner, String text, LanCode from, LanCode to,
                   IReqRetCallback<TranslateRet> callback);
}
