// Replacement for the maker's framework (not served): the full-width row provider every list
// registers first; its rows are empty holders (no data item uses its type here).
package stark.common.basic.adaptermutil;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

@SuppressWarnings("rawtypes")
public class StkSingleSpanProvider extends BaseItemProvider {
    public static final int ITEM_TYPE = -1;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
    }
}
