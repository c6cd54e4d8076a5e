// Stand-in for the "more" kit's about list adapter (kit not served): rows drawn by the app's
// ItemProvider mode 0.
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import adapters.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new ItemProvider(this, 0));
    }

    public int getRealDataCount() {
        return getData().size();
    }
}
