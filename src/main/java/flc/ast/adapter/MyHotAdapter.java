/*
 * Multi-type list adapter for plain String items, built by registering a single-span provider and
 * a GridItemProvider given 4.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.GridItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyHotAdapter extends StkProviderMultiAdapter<String> {
    public MyHotAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new GridItemProvider(4));
    }
}
