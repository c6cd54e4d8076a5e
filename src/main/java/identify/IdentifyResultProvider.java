/*
 * Renders one recognition candidate per row: its name, its score as a whole percentage, and a
 * description that falls back to a fixed string when none is given.
 */
package identify;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import stark.common.apis.base.IcrDataRet;

/**
 * Row of one recognition candidate (IcrDataRet) in PlantIdentifyActivity: name, match score and
 * description.
 */
@SuppressWarnings("rawtypes")
public class IdentifyResultProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        // The owning multi-type adapter must tag candidate items with type 1 for this provider to
        // be chosen.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_identify_result;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        IcrDataRet ret = (IcrDataRet) item;
        holder.setText(R.id.tvItemName, ret.name);
        // The score is scaled and rounded, e.g. 0.873 × 100 = 87.3 → 87, which fills the
        // identify_score format.
        holder.setText(R.id.tvItemScore, getContext().getString(R.string.identify_score, Math.round(ret.score * 100)));
        String des = ret.baike_info == null ? null : ret.baike_info.description;
        // A missing baike_info and an empty description both fall back to the no_description
        // string.
        holder.setText(R.id.tvItemDesc, TextUtils.isEmpty(des) ? getContext().getString(R.string.no_description) : des);
    }
}
