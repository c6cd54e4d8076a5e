// Replacement for the maker's framework (not served): a BaseRecyclerViewAdapterHelper provider
// adapter whose data rows use the row provider registered after StkSingleSpanProvider.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final List<BaseItemProvider<T>> mProviders = new ArrayList<>();

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        mProviders.add(provider);
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        for (BaseItemProvider<T> provider : mProviders) {
            if (!(provider instanceof StkSingleSpanProvider)) {
                return provider.getItemViewType();
            }
        }
        return mProviders.isEmpty() ? 0 : mProviders.get(0).getItemViewType();
    }

    /** The data rows (this adapter holds no extra rows besides them). */
    public List<T> getValidData() {
        return getData();
    }
}
