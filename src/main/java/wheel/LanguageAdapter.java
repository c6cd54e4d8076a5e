package wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

import ads.callback.AdEventDispatcher;
import result.ResultCallback;

/**
 * Two roles by kind: 25 is the language wheel's adapter over data; 18 receives a translation
 * for the target (TranslationActivity) and hands it on to AdEventDispatcher kind 18.
 */
public class LanguageAdapter implements WheelAdapter<String>, ResultCallback<Object> {
    public List<String> data = new ArrayList<>();
    private final Object target;
    private final int kind;

    /**
     * The wheel role needs no target, so the target is null.
     */
    public LanguageAdapter(int kind) {
        this(null, kind);
    }

    public LanguageAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int getItemsCount() {
        return data.size();
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give "" instead of throwing, e.g. -1 or data.size().
        return index >= 0 && index < data.size() ? data.get(index) : "";
    }

    @Override
    public int indexOf(String o) {
        // Returns -1 when the item is absent.
        return data.indexOf(o);
    }

    @Override
    public void onResult(boolean success, String msg, Object ret) {
        // A new dispatcher is built for each result from the target and kind given at
        // construction.
        new AdEventDispatcher(target, kind).onResult(success, msg, ret);
    }
}
