// Replacement for the maker's OCR kit (not served): the RxUtil task that writes the bitmap to a
// PNG in the cache dir, reads its text with tesseract (ImgOcrApi) and tells the listener.
package com.stark.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.RxUtil;

public class BitmapOcrTask implements RxUtil.Callback<String> {
    protected final ImgOcrApi api;
    protected final Bitmap bitmap;
    protected final Context context;
    private final IReqRetCallback<String> listener;
    private String error;

    public BitmapOcrTask(ImgOcrApi api, Bitmap bitmap, Context context, IReqRetCallback<String> listener) {
        this.api = api;
        this.bitmap = bitmap;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void doBackground(RxUtil.ObservableEmitter<String> emitter) {
        String text = null;
        File png = null;
        try {
            if (bitmap == null) {
                throw new IOException("cannot read the picture");
            }
            png = File.createTempFile("ocr", ".png", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(png)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("cannot read the picture");
                }
            }
            text = api.recognize(png);
        } catch (IOException e) {
            error = e.getMessage();
        } finally {
            if (png != null) {
                png.delete();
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
