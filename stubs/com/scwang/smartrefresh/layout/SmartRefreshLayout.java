// Replacement for SmartRefreshLayout 1.x (not served): the pull-to-refresh layout. Its state and spinner
// changes go through the kernel mKernel, the first commit's RefreshKernelImpl methods in AdEventDispatcher.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import ads.callback.AdEventDispatcher;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.impl.RefreshContentWrapper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends ViewGroup {
    public static final ViewGroup.MarginLayoutParams sDefaultMarginLP = new ViewGroup.MarginLayoutParams(-1, -1);
    /** The kernel's kind: no listener branch of AdEventDispatcher uses it, only the kernel methods. */
    private static final int KERNEL_KIND = 20;

    public boolean mEnableRefresh = true;
    public boolean mEnableLoadMore;
    public boolean mManualLoadMore;
    public boolean mEnableClipHeaderWhenFixedBehind, mEnableClipFooterWhenFixedBehind;
    public boolean mEnableHeaderTranslationContent = true, mEnableFooterTranslationContent = true;
    public boolean mFooterNoMoreData, mEnableFooterFollowWhenNoMoreData, mFooterNoMoreDataEffective;
    public float mLastTouchX;
    /**
     * Rebounds ease with DecelerateInterpolator(2f) here, while the library's default rebound
     * interpolator is its own viscous-fluid one.
     */
    public Interpolator mReboundInterpolator = new DecelerateInterpolator(2f);
    public int mReboundDuration = 300;
    public RefreshState mState = RefreshState.None;
    public RefreshState mViceState = RefreshState.None;
    public int mSpinner;
    public Paint mPaint;
    public RefreshHeader mRefreshHeader;
    public RefreshFooter mRefreshFooter;
    public RefreshContentWrapper mRefreshContent;
    public final AdEventDispatcher mKernel = new AdEventDispatcher(this, KERNEL_KIND);
    public int mHeaderBackgroundColor, mFooterBackgroundColor;
    public int mHeaderHeight = SmartUtil.dp2px(100), mFooterHeight = SmartUtil.dp2px(60);
    public float mHeaderTriggerRate = 1f, mFooterTriggerRate = 1f;
    public float mHeaderMaxDragRate = 2.5f, mFooterMaxDragRate = 2.5f;
    public int mHeaderInsetStart, mFooterInsetStart;
    public int mHeaderTranslationViewId = View.NO_ID, mFooterTranslationViewId = View.NO_ID;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public OnRefreshListener mRefreshListener;
    public OnLoadMoreListener mLoadMoreListener;

    private final int touchSlop;
    private ValueAnimator rebound;
    private float downY;
    private int dragSign;                       // 1 pulling the header, -1 the footer, 0 no drag

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** setRefreshHeader. */
    public void setRefreshHeader(RefreshHeader header) {
        setPart(mRefreshHeader, header);
        mRefreshHeader = header;
        mHeaderBackgroundColor = 0;
        header.onInitialized(this, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
    }

    /** setRefreshFooter. */
    public void setRefreshFooter(RefreshFooter footer) {
        setPart(mRefreshFooter, footer);
        mRefreshFooter = footer;
        mFooterBackgroundColor = 0;
        footer.onInitialized(this, mFooterHeight, (int) (mFooterHeight * mFooterMaxDragRate));
    }

    private void setPart(RefreshInternal old, RefreshInternal part) {
        if (old != null) {
            removeView(old.getView());
        }
        // Header and footer both always go in at index 0, under the content; the library puts only
        // fixed-behind parts at index 0 and adds the others on top.
        addView(part.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** requestDrawBackgroundFor, as the header/footer kernel (their mRefreshKernel). */
    public void requestDrawBackgroundFor(RefreshInternal part, int color) {
        mKernel.requestDrawBackgroundFor(part, color);
    }

    /** finishRefresh: low 16 bits the delay, high 16 bits the time the finish text stays before the spinner goes back. */
    public void finishRefresh(int delayed) {
        final int more = delayed >> 16;
        Runnable runnable = new Runnable() {
            private int count;

            @Override
            public void run() {
                if (count == 0) {
                    if (mState == RefreshState.None && mViceState == RefreshState.Refreshing) {
                        mViceState = RefreshState.None;
                    } else if (mState == RefreshState.Refreshing && mRefreshHeader != null && mRefreshContent != null) {
                        count++;
                        mKernel.setState(RefreshState.RefreshFinish);
                        mHandler.postDelayed(this, more);
                    }
                } else {
                    finishSpinner(mRefreshHeader.onFinish(SmartRefreshLayout.this, true));
                }
            }
        };
        int delay = delayed << 16 >> 16;
        if (delay > 0) {
            mHandler.postDelayed(runnable, delay);
        } else {
            runnable.run();
        }
    }

    /** finishLoadMore, with the delay packed as in finishRefresh(int). */
    public void finishLoadMore(int delayed) {
        int delay = delayed << 16 >> 16;
        LoadMoreRunnable runnable = new LoadMoreRunnable(delayed >> 16, this, false);
        if (delay > 0) {
            mHandler.postDelayed(runnable, delay);
        } else {
            runnable.run();
        }
    }

    /** After a finish the spinner goes back (after startDelay) and the state becomes None. */
    public void finishSpinner(int startDelay) {
        if (mSpinner == 0) {
            mKernel.setState(RefreshState.None);
        } else {
            animSpinner(0, startDelay, mReboundInterpolator, mReboundDuration);
        }
    }

    /** setEnableLoadMore. */
    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    /** isEnableRefreshOrLoadMore. */
    public boolean isEnableRefreshOrLoadMore(boolean enable) {
        // Returns the flag as given; the library also returns false in pure-scroll mode, which
        // this stub does not have.
        return enable;
    }

    /** isEnableTranslationContent. */
    public boolean isEnableTranslationContent(boolean enable, RefreshInternal part) {
        // The library also answers true in pure-scroll mode; otherwise the same three cases hold.
        return enable || part == null || part.getSpinnerStyle() == SpinnerStyle.FIXED_BEHIND;
    }

    /** Refreshes as if pulled and released: false when the layout is busy or refresh is off. */
    public boolean autoRefresh() {
        // Unlike the library, which animates the header open itself before refreshing, this stub
        // runs no animation here and only hands Refreshing to the kernel.
        if (mState != RefreshState.None || mRefreshHeader == null || !isEnableRefreshOrLoadMore(mEnableRefresh)) {
            return false;
        }
        mKernel.setState(RefreshState.Refreshing);
        return true;
    }

    /** Loads more as if pulled up and released (also done when the content is scrolled to its end). */
    public boolean autoLoadMore() {
        // As in autoRefresh, the library's own pull-up animation is left out: the Loading state
        // goes to the kernel at once.
        if (mState != RefreshState.None || mRefreshFooter == null || !isEnableRefreshOrLoadMore(mEnableLoadMore) || mFooterNoMoreData) {
            return false;
        }
        mKernel.setState(RefreshState.Loading);
        return true;
    }

    /** notifyStateChanged. */
    public void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old != state) {
            mState = state;
            mViceState = state;
            if (mRefreshHeader != null) {
                mRefreshHeader.onStateChanged(this, old, state);
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.onStateChanged(this, old, state);
            }
        } else if (mViceState != mState) {
            mViceState = mState;
        }
    }

    public void setViceState(RefreshState state) {
        if (mState.isDragging && mState.isHeader != state.isHeader) {
            notifyStateChanged(RefreshState.None);
        }
        mViceState = state;
    }

    /**
     * The library also calls the header's onReleased and onStartAnimator; RefreshInternal here has
     * neither, so the header only hears state changes.
     */
    public void setStateRefreshing(final boolean notify) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != null && animation.getDuration() == 0) {
                    return;
                }
                notifyStateChanged(RefreshState.Refreshing);
                if (mRefreshListener == null) {
                    finishRefresh(3000);
                } else if (notify) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        };
        notifyStateChanged(RefreshState.RefreshReleased);
        ValueAnimator animator = mKernel.animSpinner(mHeaderHeight);
        if (animator != null) {
            animator.addListener(listener);
        } else {
            listener.onAnimationEnd(null);
        }
    }

    /**
     * As in setStateRefreshing, the footer gets no onReleased or onStartAnimator call, unlike in
     * the library.
     */
    public void setStateLoading(final boolean notify) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != null && animation.getDuration() == 0) {
                    return;
                }
                notifyStateChanged(RefreshState.Loading);
                if (mLoadMoreListener == null) {
                    finishLoadMore(2000);
                } else if (notify) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        };
        notifyStateChanged(RefreshState.LoadReleased);
        ValueAnimator animator = mKernel.animSpinner(-mFooterHeight);
        if (animator != null) {
            animator.addListener(listener);
        } else {
            listener.onAnimationEnd(null);
        }
    }

    /** animSpinner: null when the spinner is already there. */
    public ValueAnimator animSpinner(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (mSpinner == endSpinner) {
            return null;
        }
        if (rebound != null) {
            ValueAnimator old = rebound;
            rebound = null;
            old.setDuration(0);
            old.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        rebound = animator;
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(a -> mKernel.moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rebound != animator) {
                    return;
                }
                rebound = null;
                if (mSpinner == 0 && mState != RefreshState.None && !mState.isOpening && !mState.isDragging) {
                    notifyStateChanged(RefreshState.None);
                } else if (mState != mViceState) {
                    setViceState(mState);
                }
            }
        });
        animator.start();
        return animator;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mRefreshContent == null && !(child instanceof RefreshInternal)) {
            mRefreshContent = new RefreshContentWrapper(child);
            // reaching the end of the content by scrolling down starts a load-more
            child.setOnScrollChangeListener((v, x, top, oldX, oldTop) -> {
                if (top > oldTop && !v.canScrollVertically(1)) {
                    autoLoadMore();
                }
            });
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mRefreshContent != null && mRefreshContent.getView() == child) {
            mRefreshContent = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragSign != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return dragSign != 0 || event.getActionMasked() == MotionEvent.ACTION_DOWN && (mRefreshHeader != null || mRefreshFooter != null);
    }

    private void track(MotionEvent event) {
        mLastTouchX = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragSign = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dragSign == 0 && Math.abs(dy) > touchSlop && mState == RefreshState.None) {
                    View content = mRefreshContent == null ? null : mRefreshContent.getView();
                    if (dy > 0 && mRefreshHeader != null && isEnableRefreshOrLoadMore(mEnableRefresh) && (content == null || !content.canScrollVertically(-1))) {
                        startDrag(1, event.getY(), RefreshState.PullDownToRefresh);
                    } else if (dy < 0 && mRefreshFooter != null && isEnableRefreshOrLoadMore(mEnableLoadMore) && !mFooterNoMoreData && (content == null || !content.canScrollVertically(1))) {
                        startDrag(-1, event.getY(), RefreshState.PullUpToLoad);
                    }
                } else if (dragSign != 0) {
                    // damped: the spinner approaches its maximum (height * max drag rate) but never reaches it
                    double x = Math.max(0, dy * dragSign * 0.5);
                    // The library reads a max drag rate of 10 or more as the maximum height
                    // itself; here the rate is always multiplied by the header or footer height.
                    double max = dragSign > 0 ? mHeaderHeight * mHeaderMaxDragRate : mFooterHeight * mFooterMaxDragRate;
                    // The library divides x by the larger of the view height and half the screen
                    // height; this stub uses the view height alone, with 1 as its floor.
                    double spinner = Math.min(max * (1 - Math.pow(100, -x / Math.max(getHeight(), 1))), x);
                    mKernel.moveSpinner((int) spinner * dragSign, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragSign != 0) {
                    dragSign = 0;
                    release();
                }
                break;
            default:
                break;
        }
    }

    private void startDrag(int sign, float downY, RefreshState state) {
        dragSign = sign;
        this.downY = downY;
        mKernel.setState(state);
    }

    /** overSpinner: what a release does. */
    private void release() {
        switch (mState) {
            case PullDownToRefresh:
                mKernel.setState(RefreshState.PullDownCanceled);
                break;
            case PullUpToLoad:
                mKernel.setState(RefreshState.PullUpCanceled);
                break;
            case ReleaseToRefresh:
                mKernel.setState(RefreshState.Refreshing);
                break;
            case ReleaseToLoad:
                mKernel.setState(RefreshState.Loading);
                break;
            // ReleaseToTwoLevel also falls here and just springs back; the library moves it to
            // TwoLevelReleased instead.
            default:
                if (mSpinner != 0) {
                    mKernel.animSpinner(0);
                }
                break;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int contentWidth = 0, contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            int height = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                if (height > 0 && !mRefreshHeader.getSpinnerStyle().scale) {
                    mHeaderHeight = height;
                }
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                if (height > 0 && !mRefreshFooter.getSpinnerStyle().scale) {
                    mFooterHeight = height;
                }
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                contentHeight = Math.max(contentHeight, height + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = getPaddingLeft() + lp.leftMargin;
            int childTop = getPaddingTop() + lp.topMargin;
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                // a translated header waits above the top edge, the others behind or in front of the content
                childTop = lp.topMargin + mHeaderInsetStart - (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.TRANSLATE ? mHeaderHeight : 0);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                SpinnerStyle style = mRefreshFooter.getSpinnerStyle();
                childTop = lp.topMargin - mFooterInsetStart + (style == SpinnerStyle.MATCH_LAYOUT ? 0 : height);
                if (style == SpinnerStyle.FIXED_BEHIND || style == SpinnerStyle.FIXED_FRONT) {
                    childTop -= mFooterHeight;
                }
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // the header/footer background colours (set through the kernel) fill the pulled-open area
        if (mPaint != null && mHeaderBackgroundColor != 0 && mSpinner > 0) {
            mPaint.setColor(mHeaderBackgroundColor);
            canvas.drawRect(0, 0, getWidth(), mSpinner, mPaint);
        }
        if (mPaint != null && mFooterBackgroundColor != 0 && mSpinner < 0) {
            mPaint.setColor(mFooterBackgroundColor);
            canvas.drawRect(0, getHeight() + mSpinner, getWidth(), getHeight(), mPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
        if (rebound != null) {
            ValueAnimator old = rebound;
            rebound = null;
            old.cancel();
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
