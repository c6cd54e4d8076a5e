/*
 * Multi-type list adapter for SelectMediaEntity items picked from media, built by registering a
 * single-span provider and a GridItemProvider given 5.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.GridItemProvider;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyImgAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public MyImgAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new GridItemProvider(5));
    }
}
