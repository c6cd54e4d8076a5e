/*
 * Handles the result of a key lookup. If a KmKeyInfo arrives, its key and secret are stored in the
 * API's key holder and the speech request is sent again with the saved lifecycle, language, mode,
 * content and callback. The public fields must be set before onResult runs.
 */
package net;

import androidx.lifecycle.LifecycleOwner;

import D1.ResultCallback;

import stark.common.apis.SpeechApi;
import stark.common.apis.stk.bean.KmKeyInfo;

public final class SpeechKeyCallback implements ResultCallback {
    public Object api;
    public Object callback;
    public Object content;
    public String language;
    public Object lifecycle;
    public int mode;

    @Override
    public final void onResult(boolean success, String msg, Object data) {
        KmKeyInfo kmKeyInfo = (KmKeyInfo) data;
        if (kmKeyInfo != null) {
            SpeechApi speechApi = (SpeechApi) this.api;
            SpeechApi.getKeySecret(speechApi).setKeySecret(kmKeyInfo.api_key, kmKeyInfo.api_secret);
            SpeechApi.request(speechApi, (LifecycleOwner) this.lifecycle, this.language, this.mode, (String) this.content, (ResultCallback) this.callback);
            return;
        }
        // With null data, success and msg are passed on unchanged; a null callback drops the
        // result.
        ResultCallback resultCallback = (ResultCallback) this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(success, msg, null);
        }
    }
}
