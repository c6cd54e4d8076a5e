/*
 * Multi-type list adapter for PhotoItem entries. It carries two public flags and hands itself to
 * an ItemProvider along with 1.
 */
package flc.ast.adapter;

import adapters.ItemProvider;
import photo.PhotoItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 照片
 */
public class MyPhotosAdapter extends StkProviderMultiAdapter<PhotoItem> {
    public boolean isEditMode = false;
    public boolean isAllSelected = false;
    public MyPhotosAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        // The adapter passes itself in, so the provider can reach isEditMode and isAllSelected.
        addItemProvider(new ItemProvider(this, 1));

    }
}
