// Stand-in for androidx.databinding (its runtime is not served): builds the generated
// `<Binding>Impl` of a binding type over an inflated layout. Its constructor takes the views in
// ascending id order; each is found by the ids of the Impl's `sViewsWithIds`, and an id whose view
// does not fit the next parameter's type is passed over (the binding dropped that field).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /**
     * The androidx DataBindingUtil takes no binding class and finds the binding through generated
     * mappers instead.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attach, Class<T> type) {
        return bind(inflater.inflate(layoutId, parent, attach), type);
    }

    public static <T extends ViewDataBinding> T bind(View root, Class<T> type) {
        try {
            Class<?> impl = Class.forName(type.getName() + "Impl", true, type.getClassLoader());
            SparseIntArray slots = (SparseIntArray) impl.getField("sViewsWithIds").get(null);
            int[] ids = new int[slots.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = slots.keyAt(i);
            }
            Arrays.sort(ids);
            Constructor<?> ctor = impl.getConstructors()[0];
            Class<?>[] params = ctor.getParameterTypes();
            Object[] args = new Object[params.length];
            args[1] = root;
            int next = 0;
            for (int p = 2; p < params.length; p++) {
                while (next < ids.length) {
                    View view = root.findViewById(ids[next++]);
                    if (params[p].isInstance(view)) {
                        args[p] = view;
                        break;
                    }
                }
            }
            return type.cast(ctor.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + type.getName(), e);
        }
    }
}
