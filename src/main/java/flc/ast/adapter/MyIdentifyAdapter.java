/*
 * Multi-type list adapter for IcrDataRet recognition results, built by registering a single-span
 * provider and an IdentifyResultProvider.
 */
package flc.ast.adapter;

import identify.IdentifyResultProvider;

import stark.common.apis.base.IcrDataRet;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyIdentifyAdapter extends StkProviderMultiAdapter<IcrDataRet> {
    public MyIdentifyAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new IdentifyResultProvider());
    }
}
