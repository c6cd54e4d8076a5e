package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding of the search screen: the keyword field, the hot keyword list, the result list and
 * the search button.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Callers pass the views in this parameter order, which differs from the index order in
     * sViewsWithIds.
     */
    public ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root
            , EditText etSearch
            , StkRecycleView rvHot
            , StkRecycleView rvSearch
            , TextView tvSearch
            ) {
        // The 0 is the count of observed local fields, and the search layout has none.
        super(_bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.rvHot = rvHot;
        this.rvSearch = rvSearch;
        this.tvSearch = tvSearch;
    }
    public final EditText etSearch;
    public final StkRecycleView rvHot;
    public final StkRecycleView rvSearch;
    public final TextView tvSearch;
}
