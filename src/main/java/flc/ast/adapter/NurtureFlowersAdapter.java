/*
 * Multi-type list adapter for StkResBean items, built by registering a single-span provider and a
 * GridItemProvider given 7.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.GridItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class NurtureFlowersAdapter extends StkProviderMultiAdapter<StkResBean> {
    public NurtureFlowersAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new GridItemProvider(7));
    }
}
