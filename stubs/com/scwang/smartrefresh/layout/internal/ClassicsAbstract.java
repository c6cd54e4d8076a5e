// Replacement for SmartRefreshLayout 1.x (not served): ClassicsAbstract, the shared part of
// ClassicsHeader and ClassicsFooter.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public abstract class ClassicsAbstract extends RelativeLayout implements RefreshInternal {
    public TextView mTitleText;
    public ImageView mArrowView;
    public ImageView mProgressView;
    public SmartRefreshLayout mRefreshKernel; // set once the layout takes this part
    public ArrowDrawable mArrowDrawable;
    public ProgressDrawable mProgressDrawable;
    public boolean mSetPrimaryColor;
    public int mBackgroundColor;
    public int mFinishDuration = 500;
    public SpinnerStyle mSpinnerStyle = SpinnerStyle.TRANSLATE;

    protected ClassicsAbstract(Context context) {
        super(context);
        int padding = SmartUtil.dp2px(20);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public boolean supportsHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(int offsetX, float percentX, int width) {
    }

    @Override
    public void onInitialized(SmartRefreshLayout layout, int height, int maxDragHeight) {
        // The library hands onInitialized a RefreshKernel, not the layout; this stub takes the
        // SmartRefreshLayout itself, keeps it in mRefreshKernel and asks the layout directly to
        // draw the background.
        mRefreshKernel = layout;
        if (mSetPrimaryColor) {
            layout.requestDrawBackgroundFor(this, mBackgroundColor);
        }
    }

    @Override
    public int onFinish(SmartRefreshLayout layout, boolean success) {
        mProgressView.animate().cancel();
        mProgressView.setRotation(0);
        mProgressView.setVisibility(GONE);
        return mFinishDuration;
    }

    protected void showArrow(float rotation) {
        mArrowView.setVisibility(VISIBLE);
        mArrowView.animate().rotation(rotation);
    }

    protected void showProgress() {
        mArrowView.setVisibility(GONE);
        if (mProgressView.getVisibility() != VISIBLE) {
            mProgressView.setVisibility(VISIBLE);
            mProgressView.animate().rotation(36000).setDuration(100000);
        }
    }

    protected void setAccent(int color) {
        mTitleText.setTextColor(color);
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
        }
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(color);
        }
    }
}
