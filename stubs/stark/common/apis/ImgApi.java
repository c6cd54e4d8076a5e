// Stand-in for the maker's image-recognition API (service not reachable): answers from the small
// table recognition.json, keyed by a word of the picture's file name; a picture it doesn't know fails.
package stark.common.apis;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stark.common.apis.base.IcrDataRet;
import stark.common.basic.retrofit.IReqRetCallback;

public class ImgApi {
    public void identifyAnimal(LifecycleOwner owner, Uri image, IReqRetCallback<? super List<IcrDataRet>> callback) {
        identify("animal", owner, image, callback);
    }

    public void identifyPlant(LifecycleOwner owner, Uri image, IReqRetCallback<? super List<IcrDataRet>> callback) {
        identify("plant", owner, image, callback);
    }

    public void identifyCar(LifecycleOwner owner, Uri image, IReqRetCallback<? super List<IcrDataRet>> callback) {
        identify("car", owner, image, callback);
    }

    private void identify(String type, LifecycleOwner owner, Uri image, IReqRetCallback<? super List<IcrDataRet>> callback) {
        List<IcrDataRet> found = null;
        String msg;
        try {
            String name = fileName(owner, image);
            if (name != null) {
                name = name.toLowerCase(Locale.ROOT);
                int dot = name.lastIndexOf('.');
                String stem = dot > 0 ? name.substring(0, dot) : name;
                List<String> words = Arrays.asList(stem.split("[^a-z0-9]+"));
                for (Map.Entry<String, List<IcrDataRet>> e : load().get(type).entrySet()) {
                    if (words.contains(e.getKey())) {
                        found = e.getValue();
                        break;
                    }
                }
            }
            msg = found != null ? "success" : "the picture was not recognised";
        } catch (Exception e) {
            msg = "recognition failed: " + e.getMessage();
        }
        List<IcrDataRet> result = found;
        String message = msg;
        // answered later on the main thread, like a request; not after the owner is destroyed
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.onResult(result != null, message, result);
            }
        });
    }

    // Parsed on every call, so each answer is a fresh list the adapter may keep.
    private static Map<String, Map<String, List<IcrDataRet>>> load() throws Exception {
        try (Reader in = new InputStreamReader(ImgApi.class.getResourceAsStream("recognition.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, new TypeToken<Map<String, Map<String, List<IcrDataRet>>>>() {
            }.getType());
        }
    }

    // A content Uri names its file in DISPLAY_NAME; a file Uri or path by its last segment.
    private static String fileName(LifecycleOwner owner, Uri image) {
        if (image == null) {
            return null;
        }
        if ("content".equals(image.getScheme())) {
            Context context = owner instanceof Context ? (Context) owner : Utils.getApp();
            try (Cursor c = context.getContentResolver().query(image, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) {
                    return c.getString(0);
                }
            } catch (RuntimeException ignored) {
                // no provider answering: fall back to the Uri itself
            }
        }
        return image.getLastPathSegment();
    }
}
