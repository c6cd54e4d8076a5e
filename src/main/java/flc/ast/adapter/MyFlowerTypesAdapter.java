/*
 * Multi-type list adapter for StkResBean items, built by registering a single-span provider and a
 * GridItemProvider given 3.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.GridItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MyFlowerTypesAdapter extends StkProviderMultiAdapter<StkResBean> {
    public MyFlowerTypesAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new GridItemProvider(3));
    }
}
