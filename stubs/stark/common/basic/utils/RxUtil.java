// Replacement for the maker's framework (not served): runs a task's background part on a thread
// pool and hands each value it emits to the task's accept() on the main thread; with a lifecycle
// owner, nothing is delivered once the owner is destroyed.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RxUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RxUtil");
        t.setDaemon(true);
        return t;
    });

    private RxUtil() {
    }

    public interface ObservableEmitter<T> {
        void onNext(T value);
    }

    public interface Callback<T> {
        /** Runs off the main thread; an exception thrown here is logged and ends the task. */
        void doBackground(ObservableEmitter<T> emitter) throws Exception;

        /** Runs on the main thread with each emitted value. */
        void accept(T value);
    }

    public static <T> void create(Callback<T> callback) {
        create(null, callback);
    }

    public static <T> void create(LifecycleOwner owner, Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        ObservableEmitter<T> emitter = value -> main.post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.accept(value);
            }
        });
        EXECUTOR.execute(() -> {
            try {
                callback.doBackground(emitter);
            } catch (Exception e) {
                Log.e("RxUtil", "background task failed", e);
            }
        });
    }
}
