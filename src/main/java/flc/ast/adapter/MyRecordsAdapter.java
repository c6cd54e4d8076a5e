/*
 * Multi-type list adapter for MyRecordsBean entries. It carries a public isEditMode flag and hands
 * itself to an ItemProvider along with 2.
 */
package flc.ast.adapter;

import adapters.ItemProvider;

import flc.ast.bean.MyRecordsBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 我的记录
 */
public class MyRecordsAdapter extends StkProviderMultiAdapter<MyRecordsBean> {

    public boolean isEditMode = false;

    public MyRecordsAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        // Passing this gives the provider access to isEditMode.
        addItemProvider(new ItemProvider(this, 2));
    }
}
