// Replacement for SmartRefreshLayout 1.x (not served): ClassicsHeader (fields filled by FlowerTypesActivity).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.SharedPreferences;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends ClassicsAbstract implements RefreshHeader {
    public String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME"; // preference key
    public boolean mEnableLastTime = true;
    public android.widget.TextView mLastUpdateText;
    public String mTextPulling, mTextLoading, mTextRelease, mTextFinish, mTextSecondary, mTextRefreshing;
    public String mTextUpdate;              // the last update time's date pattern
    public DateFormat mLastUpdateFormat;
    public SharedPreferences mShared;

    public ClassicsHeader(Context context) {
        super(context);
    }

    /** Accent colour. */
    public void setAccentColor(int color) {
        setAccent(color);
        mLastUpdateText.setTextColor(color & 0x00ffffff | 0xcc000000);
    }

    /** Last update time, shown and remembered. */
    public void setLastUpdateTime(Date time) {
        mLastUpdateText.setText(mLastUpdateFormat.format(time));
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        }
    }

    @Override
    public void onStateChanged(SmartRefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
            case PullDownToRefresh:
                mTitleText.setText(mTextPulling);
                showArrow(0);
                break;
            case RefreshReleased:
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                showProgress();
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                showArrow(180);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(mTextSecondary);
                showArrow(0);
                break;
            case Loading:
                mArrowView.setVisibility(GONE);
                mLastUpdateText.setVisibility(mEnableLastTime ? INVISIBLE : GONE);
                mTitleText.setText(mTextLoading);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(SmartRefreshLayout layout, boolean success) {
        // The finish text and a new update time are set even when success is false; the library
        // then shows its failed text and keeps the old time.
        mTitleText.setText(mTextFinish);
        if (mLastUpdateFormat != null) {
            setLastUpdateTime(new Date());
        }
        return super.onFinish(layout, success);
    }
}
