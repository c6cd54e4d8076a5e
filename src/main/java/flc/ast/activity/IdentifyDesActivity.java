/*
 * Shows one identified kind: a title, name and description, plus an image loaded from kindUrl. All
 * four values come from static fields that a caller sets before starting the screen, and they stay
 * set after the screen closes.
 */
package flc.ast.activity;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityIdentifyDesBinding;

public class IdentifyDesActivity extends BaseAc<ActivityIdentifyDesBinding> {
    public static String kindTitle = "";
    public static String kindName = "";
    public static String kindDes = "";
    public static String kindUrl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_identify_des;
    }

    @Override
    public void initView() {
        mDataBinding.ivIdentifyDesBack.setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public void initData() {
        mDataBinding.tvKindTitle.setText(kindTitle);
        mDataBinding.tvKindName.setText(kindName);
        mDataBinding.tvKindDes.setText(kindDes);

        Glide.with(mContext).load(kindUrl).into(mDataBinding.ivIdentifyDesImage);
    }
}
