// Replacement for the maker's OCR kit (not served): the RxUtil task that reads the text of the
// picture at a Uri (a file, or a content Uri copied to the cache dir) with tesseract and tells the listener.
package com.stark.imgocr.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.RxUtil;

public class UriOcrTask implements RxUtil.Callback<String> {
    protected final ImgOcrApi api;
    protected final Uri uri;
    private final IReqRetCallback<String> listener;
    private String error;

    public UriOcrTask(ImgOcrApi api, Uri uri, IReqRetCallback<String> listener) {
        this.api = api;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void doBackground(RxUtil.ObservableEmitter<String> emitter) {
        String text = null;
        File copy = null;
        try {
            File image;
            if (uri != null && "content".equals(uri.getScheme())) {
                Context context = Utils.getApp();
                copy = image = File.createTempFile("ocr", ".img", context.getCacheDir());
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    if (in == null) {
                        throw new IOException("cannot read the picture");
                    }
                    in.transferTo(out);
                }
            } else if (uri != null && uri.getPath() != null && (uri.getScheme() == null || "file".equals(uri.getScheme()))) {
                image = new File(uri.getPath());
            } else {
                throw new IOException("cannot read the picture");
            }
            text = api.recognize(image);
        } catch (IOException | RuntimeException e) {
            error = e.getMessage();
        } finally {
            if (copy != null) {
                copy.delete();
            }
        }
        emitter.onNext(text);
    }

    @Override
    public void accept(String text) {
        boolean ok = !TextUtils.isEmpty(text);
        listener.onResult(ok, ok ? "success" : error != null ? error : "no text recognised", text);
    }
}
