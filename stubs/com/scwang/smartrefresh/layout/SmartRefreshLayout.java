// Replacement for SmartRefreshLayout 1.x (not served): the pull-to-refresh layout. Its state and spinner
// changes go through the kernel v0, the first commit's RefreshKernelImpl methods in AdEventDispatcher.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import refresh.LoadMoreRunnable;
import refreshapi.FooterPart;
import refreshapi.HeaderPart;
import refreshcontent.ContentPart;
import refreshpart.PartView;
import refreshstate.PullState;
import refreshstate.SpinnerMode;

public class SmartRefreshLayout extends ViewGroup {
    public static final ViewGroup.MarginLayoutParams G0 = new ViewGroup.MarginLayoutParams(-1, -1);
    /** The kernel's kind: no listener branch of AdEventDispatcher uses it, only the kernel methods. */
    private static final int KERNEL_KIND = 20;

    public boolean A = true;                    // enable refresh
    public boolean B;                           // enable load-more
    public boolean U;                           // load-more set by hand
    public boolean C, D;                        // clip header/footer when fixed behind
    public boolean E = true, F = true;          // header/footer move the content
    public boolean S, G, T_3;                   // no more data, footer follows then, no-more-data effective
    public float j;                             // last touch x
    public Interpolator y = new DecelerateInterpolator(2f);
    public int f = 300;                         // rebound duration
    public PullState w0 = PullState.None;       // state
    public PullState x0 = PullState.None;       // vice state
    public int b_3;                             // spinner
    public Paint t0;
    public HeaderPart q0;
    public FooterPart r0;
    public ContentPart s0;
    public final AdEventDispatcher v0 = new AdEventDispatcher(this, KERNEL_KIND);
    public int z0, A0;                          // header/footer background colour
    public int g0 = W.b.c(100), i0 = W.b.c(60); // header/footer height
    public float o0 = 1f, p0 = 1f;              // trigger rates
    public float m0 = 2.5f, n0 = 2.5f;          // max drag rates
    public int k0, l0;                          // header/footer inset
    public int r = View.NO_ID, s = View.NO_ID;  // header/footer translation view ids
    public final Handler u0 = new Handler(Looper.getMainLooper());
    public OnRefreshListener V;
    public OnLoadMoreListener W_3;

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
    public void q(HeaderPart header) {
        setPart(q0, header);
        q0 = header;
        z0 = 0;
        header.onInitialized(this, g0, (int) (g0 * m0));
    }

    /** setRefreshFooter. */
    public void p(FooterPart footer) {
        setPart(r0, footer);
        r0 = footer;
        A0 = 0;
        footer.onInitialized(this, i0, (int) (i0 * n0));
    }

    private void setPart(PartView old, PartView part) {
        if (old != null) {
            removeView(old.getView());
        }
        addView(part.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** requestDrawBackgroundFor, as the header/footer kernel (their field g). */
    public void L(PartView part, int color) {
        v0.updateSpinnerOffset(part, color);
    }

    /** finishRefresh: low 16 bits the delay, high 16 bits the time the finish text stays before the spinner goes back. */
    public void j(int delayed) {
        final int more = delayed >> 16;
        Runnable runnable = new Runnable() {
            private int count;

            @Override
            public void run() {
                if (count == 0) {
                    if (w0 == PullState.None && x0 == PullState.Refreshing) {
                        x0 = PullState.None;
                    } else if (w0 == PullState.Refreshing && q0 != null && s0 != null) {
                        count++;
                        v0.onRefreshStateChanged(PullState.RefreshFinish);
                        u0.postDelayed(this, more);
                    }
                } else {
                    finishSpinner(q0.onFinish(SmartRefreshLayout.this, true));
                }
            }
        };
        int delay = delayed << 16 >> 16;
        if (delay > 0) {
            u0.postDelayed(runnable, delay);
        } else {
            runnable.run();
        }
    }

    /** finishLoadMore, with the delay packed as in j(int). */
    public void h(int delayed) {
        int delay = delayed << 16 >> 16;
        LoadMoreRunnable runnable = new LoadMoreRunnable(delayed >> 16, this, false);
        if (delay > 0) {
            u0.postDelayed(runnable, delay);
        } else {
            runnable.run();
        }
    }

    /** After a finish the spinner goes back (after startDelay) and the state becomes None. */
    public void finishSpinner(int startDelay) {
        if (b_3 == 0) {
            v0.onRefreshStateChanged(PullState.None);
        } else {
            g(0, startDelay, y, f);
        }
    }

    /** setEnableLoadMore. */
    public void n(boolean enabled) {
        U = true;
        B = enabled;
    }

    /** isEnableRefreshOrLoadMore. */
    public boolean j(boolean enable) {
        return enable;
    }

    /** isEnableTranslationContent. */
    public boolean k(boolean enable, PartView part) {
        return enable || part == null || part.getSpinnerStyle() == SpinnerMode.FIXED_BEHIND;
    }

    /** Refreshes as if pulled and released: false when the layout is busy or refresh is off. */
    public boolean autoRefresh() {
        if (w0 != PullState.None || q0 == null || !j(A)) {
            return false;
        }
        v0.onRefreshStateChanged(PullState.Refreshing);
        return true;
    }

    /** Loads more as if pulled up and released (also done when the content is scrolled to its end). */
    public boolean autoLoadMore() {
        if (w0 != PullState.None || r0 == null || !j(B) || S) {
            return false;
        }
        v0.onRefreshStateChanged(PullState.Loading);
        return true;
    }

    /** notifyStateChanged. */
    public void m(PullState state) {
        PullState old = w0;
        if (old != state) {
            w0 = state;
            x0 = state;
            if (q0 != null) {
                q0.onStateChanged(this, old, state);
            }
            if (r0 != null) {
                r0.onStateChanged(this, old, state);
            }
        } else if (x0 != w0) {
            x0 = w0;
        }
    }

    public void setViceState(PullState state) {
        if (w0.isDragging && w0.isHeader != state.isHeader) {
            m(PullState.None);
        }
        x0 = state;
    }

    public void setStateRefreshing(final boolean notify) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != null && animation.getDuration() == 0) {
                    return;
                }
                m(PullState.Refreshing);
                if (V == null) {
                    j(3000);
                } else if (notify) {
                    V.onRefresh(SmartRefreshLayout.this);
                }
            }
        };
        m(PullState.RefreshReleased);
        ValueAnimator animator = v0.animateToOffset(g0);
        if (animator != null) {
            animator.addListener(listener);
        } else {
            listener.onAnimationEnd(null);
        }
    }

    public void setStateLoading(final boolean notify) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != null && animation.getDuration() == 0) {
                    return;
                }
                m(PullState.Loading);
                if (W_3 == null) {
                    h(2000);
                } else if (notify) {
                    W_3.onLoadMore(SmartRefreshLayout.this);
                }
            }
        };
        m(PullState.LoadReleased);
        ValueAnimator animator = v0.animateToOffset(-i0);
        if (animator != null) {
            animator.addListener(listener);
        } else {
            listener.onAnimationEnd(null);
        }
    }

    /** animSpinner: null when the spinner is already there. */
    public ValueAnimator g(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (b_3 == endSpinner) {
            return null;
        }
        if (rebound != null) {
            ValueAnimator old = rebound;
            rebound = null;
            old.setDuration(0);
            old.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofInt(b_3, endSpinner);
        rebound = animator;
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(a -> v0.onScrollOffsetChanged((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rebound != animator) {
                    return;
                }
                rebound = null;
                if (b_3 == 0 && w0 != PullState.None && !w0.isOpening && !w0.isDragging) {
                    m(PullState.None);
                } else if (w0 != x0) {
                    setViceState(w0);
                }
            }
        });
        animator.start();
        return animator;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (s0 == null && !(child instanceof PartView)) {
            s0 = new ContentPart(child);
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
        if (s0 != null && s0.getView() == child) {
            s0 = null;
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
        return dragSign != 0 || event.getActionMasked() == MotionEvent.ACTION_DOWN && (q0 != null || r0 != null);
    }

    private void track(MotionEvent event) {
        j = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragSign = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dragSign == 0 && Math.abs(dy) > touchSlop && w0 == PullState.None) {
                    View content = s0 == null ? null : s0.getView();
                    if (dy > 0 && q0 != null && j(A) && (content == null || !content.canScrollVertically(-1))) {
                        startDrag(1, event.getY(), PullState.PullDownToRefresh);
                    } else if (dy < 0 && r0 != null && j(B) && !S && (content == null || !content.canScrollVertically(1))) {
                        startDrag(-1, event.getY(), PullState.PullUpToLoad);
                    }
                } else if (dragSign != 0) {
                    // damped: the spinner approaches its maximum (height * max drag rate) but never reaches it
                    double x = Math.max(0, dy * dragSign * 0.5);
                    double max = dragSign > 0 ? g0 * m0 : i0 * n0;
                    double spinner = Math.min(max * (1 - Math.pow(100, -x / Math.max(getHeight(), 1))), x);
                    v0.onScrollOffsetChanged((int) spinner * dragSign, true);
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

    private void startDrag(int sign, float y, PullState state) {
        dragSign = sign;
        downY = y;
        v0.onRefreshStateChanged(state);
    }

    /** overSpinner: what a release does. */
    private void release() {
        switch (w0) {
            case PullDownToRefresh:
                v0.onRefreshStateChanged(PullState.PullDownCanceled);
                break;
            case PullUpToLoad:
                v0.onRefreshStateChanged(PullState.PullUpCanceled);
                break;
            case ReleaseToRefresh:
                v0.onRefreshStateChanged(PullState.Refreshing);
                break;
            case ReleaseToLoad:
                v0.onRefreshStateChanged(PullState.Loading);
                break;
            default:
                if (b_3 != 0) {
                    v0.animateToOffset(0);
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
            if (q0 != null && child == q0.getView()) {
                if (height > 0 && !q0.getSpinnerStyle().scale) {
                    g0 = height;
                }
            } else if (r0 != null && child == r0.getView()) {
                if (height > 0 && !r0.getSpinnerStyle().scale) {
                    i0 = height;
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
            if (q0 != null && child == q0.getView()) {
                // a translated header waits above the top edge, the others behind or in front of the content
                childTop = lp.topMargin + k0 - (q0.getSpinnerStyle() == SpinnerMode.TRANSLATE ? g0 : 0);
            } else if (r0 != null && child == r0.getView()) {
                SpinnerMode style = r0.getSpinnerStyle();
                childTop = lp.topMargin - l0 + (style == SpinnerMode.MATCH_LAYOUT ? 0 : height);
                if (style == SpinnerMode.FIXED_BEHIND || style == SpinnerMode.FIXED_FRONT) {
                    childTop -= i0;
                }
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // the header/footer background colours (set through the kernel) fill the pulled-open area
        if (t0 != null && z0 != 0 && b_3 > 0) {
            t0.setColor(z0);
            canvas.drawRect(0, 0, getWidth(), b_3, t0);
        }
        if (t0 != null && A0 != 0 && b_3 < 0) {
            t0.setColor(A0);
            canvas.drawRect(0, getHeight() + b_3, getWidth(), getHeight(), t0);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        u0.removeCallbacksAndMessages(null);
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
