/*
 * Multi-type list adapter for MyCollectBean items, built by registering a single-span provider and
 * a GridItemProvider given 2.
 */
package flc.ast.adapter;

import com.stark.camera.kit.height.GridItemProvider;

import flc.ast.bean.MyCollectBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyArticleAdapter extends StkProviderMultiAdapter<MyCollectBean> {
    public MyArticleAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new GridItemProvider(2));
    }
}
