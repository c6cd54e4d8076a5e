package flc.ast.fragment;

import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

/**
 * A page of tag resources for FlowerFragment: kind 0 fills the nurture grid, kind 1 the
 * maintenance list. A failed request leaves the list as it is.
 */
public class TagResCallback implements IReqRetCallback<List<StkResBean>> {
    private final FlowerFragment fragment;
    private final int kind;

    public TagResCallback(FlowerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkResBean> data) {
        // Failure or null data returns before either adapter is touched, so the items already
        // shown stay.
        if (!success || data == null) return;
        // Every kind other than 0 goes to the main adapter, not just kind 1.
        if (kind == 0) {
            FlowerFragment.getNurtureAdapter(fragment).setList(data);
        } else {
            FlowerFragment.getMainAdapter(fragment).setList(data);
        }
    }
}
