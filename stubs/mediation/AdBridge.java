// Stand-in for the GroMore mediation (not rebuilt): the bridge every ad event is handed to as a SparseArray.
package mediation;

import android.util.SparseArray;

public interface AdBridge {
    int KEY_EVENT = -99999987;
    int KEY_RESULT_CLASS = -99999985;

    Object apply(SparseArray<Object> data);

    // Sends one event the way the dispatchers build it; key 0 means no payload.
    default Object send(int event, Object resultClass, int key, Object value) {
        SparseArray<Object> data = new SparseArray<>();
        data.put(KEY_EVENT, event);
        data.put(KEY_RESULT_CLASS, resultClass);
        if (key != 0) {
            data.put(key, value);
        }
        return apply(data);
    }
}
