// Replacement for SmartRefreshLayout 1.x (not served): ClassicsFooter (fields filled by FlowerTypesActivity).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

public class ClassicsFooter extends ClassicsAbstract implements RefreshFooter {
    public boolean mNoMoreData;
    public String mTextPulling, mTextRelease, mTextLoading, mTextRefreshing, mTextFinish, mTextNothing;

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Accent colour. */
    public void setAccentColor(int color) {
        setAccent(color);
    }

    @Override
    public void onStateChanged(SmartRefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                showArrow(180);
                break;
            case LoadReleased:
            case Loading:
                mTitleText.setText(mTextLoading);
                showProgress();
                break;
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                showArrow(0);
                break;
            case ReleaseToRefresh:
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                mArrowView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(SmartRefreshLayout layout, boolean success) {
        if (mNoMoreData) {
            return 0;
        }
        // The finish text shows even when success is false; the library shows its failed text in
        // that case.
        mTitleText.setText(mTextFinish);
        return super.onFinish(layout, success);
    }
}
