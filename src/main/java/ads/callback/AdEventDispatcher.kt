/*
 * Forwards callbacks from many listener interfaces to one target object per instance, with the
 * constructor-supplied kind choosing which role an instance plays. Most ad callbacks build a
 * SparseArray holding an event code under AdBridge.KEY_EVENT and a result class under
 * AdBridge.KEY_RESULT_CLASS. They apply it to a callback held by the target: a loader, an ad
 * wrapper or a mediation bridge. Load-style events create the ad wrapper on the loader if needed
 * and pass it under key 50005, while failures wrap the error in GdtAdError under key 50006. Other
 * methods drive a SmartRefreshLayout's spinner and state, zoom through a PhotoViewAttacher,
 * watermark a captured bitmap, route permission results and cache a remote switch value. Every
 * method casts target to the one type it expects, so target must be set to that type before the
 * method is called.
 */
package ads.callback

import adlog.AdLog
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.MarginLayoutParams
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.u
import com.blankj.utilcode.util.x_2
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.otaliastudios.cameraview.BitmapCallback
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshInternal
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.impl.RefreshContentWrapper
import com.stark.camera.kit.filter.PicPreviewActivity
import com.stark.imgocr.ImgOcrTakePicActivity
import com.stark.more.CommonMoreInfoActivity
import com.stark.picselect.activity.PictureSelectActivity
import com.stark.picselect.entity.SelectMediaEntity
import com.stark.picselect.fragment.SelectPhotoFragment
import flc.ast.R
import flc.ast.activity.FlowerTypesActivity
import flc.ast.activity.TranslationActivity
import flc.ast.fragment.FlowerFragment
import flc.ast.fragment.TakePhotosFragment
import gdtad.GdtAdError
import gdtad.GdtExpressAd
import gdtad.GdtInterstitialAd
import gdtad.GdtInterstitialLoader
import gdtad.GdtNativeAd
import gdtad.GdtNativeLoader
import gdtad.GdtNativeVideoAd
import gdtad.GdtRewardAd
import gdtad.GdtRewardLoader
import gdtad.GdtUnifiedVideoAd
import gdtbridge.GdtBannerBridge
import gdtbridge.GdtFullVideoBridge
import gdtbridge.GdtInitBridge
import gdtbridge.GdtNativeExpressBridge
import java.util.ArrayList
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import mediation.AdBridge
import okhttp3.Call
import okhttp3.EventListener
import relay.EventRelay
import select.OnMediaItemClickListener
import splash.SplashActionListener
import stark.common.apis.stk.AppSwitchApi
import stark.common.apis.stk.bean.AppSwitchBean
import stark.common.basic.retrofit.IReqRetCallback
import stark.common.core.splash.ADBaseSplashActivity
import stark.common.other.bean.TranslateRet
import titlebar.TitleBarClickListener
import wheel.WheelItemProvider

/** One shared callback object: [kind] selects which listener role an instance plays, [target] is the object it forwards to. */
class AdEventDispatcher(val kind: Int) : IReqRetCallback<Any>, BitmapCallback, EventListener.Factory, PermissionUtils.SimpleCallback,
    PermissionUtils.OnRationaleListener.ShouldRequest,
    OnMediaItemClickListener, NativeADUnifiedListener, NativeADEventListener, NativeADMediaListener,
    UnifiedInterstitialMediaListener, UnifiedInterstitialADListener, NativeExpressMediaListener, RewardVideoADListener,
    TitleBarClickListener, GDTAppDialogClickListener, WheelItemProvider, SplashActionListener {
    /**
     * The object that every method casts and forwards to. Because it is a var, it can be assigned
     * after construction, as getInstance does. A target of the wrong type makes the cast in the
     * called method throw ClassCastException. A null target fails those casts too, except in
     * onResult kind 1, whose nullable cast and safe call just skip the callback.
     */
    var target: Any? = null;

    /**
     * Sets the role and the forwarding target together, so no later assignment of target is
     * needed.
     */
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target;
    }

    /**
     * Fixes the kind at 7 and keeps the activity as target, because again() casts target to
     * UtilsTransActivity to finish it or to request permissions from it.
     */
    constructor(request: u, activity: UtilsTransActivity) : this(7) {
        this.target = activity;
    }

    /**
     * Holds a single lazily built dispatcher whose target is a MemoryLruCache.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: AdEventDispatcher? = null;

        /**
         * Uses double-checked locking. The first null test avoids taking the lock once the field
         * is set, and the second test inside the lock stops two threads that both saw null from
         * each building a dispatcher. The returned dispatcher has kind 0.
         */
        @JvmStatic
        fun getInstance(): AdEventDispatcher {
            if (instance == null) {
                synchronized(AdEventDispatcher::class.java) {
                    if (instance == null) {
                        val dispatcher = AdEventDispatcher(0);
                        // an eighth of the maximum heap
                        val maxSize = (Runtime.getRuntime().maxMemory() / 8L).toInt();
                        // With a maxMemory of 268435456, the size passed here is 33554432.
                        dispatcher.target = MemoryLruCache(maxSize);
                        // The field is written only after target is set, so another thread that
                        // reads the volatile field sees a dispatcher whose cache is already
                        // attached.
                        instance = dispatcher;
                    };
                };
            };
            return instance!!;
        }
    }

    /**
     * The background colour is stored for whichever part matches the header or the footer. Any
     * other part is ignored.
     */
    fun requestDrawBackgroundFor(part: RefreshInternal, backgroundColor: Int) {
        // The cast requires target to be a SmartRefreshLayout. The Paint and the colour fields
        // written here are read later by moveSpinner when it decides whether to invalidate.
        val target = target as SmartRefreshLayout;

        // The Paint is created lazily, and only once a nonzero colour arrives. It is never cleared
        // here.
        if (target.mPaint == null && backgroundColor != 0) { target.mPaint = Paint(); };

        // The part is matched against the header first. If the same object were both header and
        // footer, only mHeaderBackgroundColor would change.
        when (part) {
            target.mRefreshHeader -> target.mHeaderBackgroundColor = backgroundColor;
            target.mRefreshFooter -> target.mFooterBackgroundColor = backgroundColor;
        };
    };

    /**
     * Header-side requests are applied with notifyStateChanged only when the current state is not
     * opening and isEnableRefreshOrLoadMore(mEnableRefresh) holds. Footer-side requests also need
     * isEnableRefreshOrLoadMore(mEnableLoadMore), and most of them need the state to be neither
     * finishing nor under all of mFooterNoMoreData, mEnableFooterFollowWhenNoMoreData and
     * mFooterNoMoreDataEffective. A rejected request is stored with setViceState instead.
     */
    fun setState(newState: RefreshState) {
        // The cast requires target to be a SmartRefreshLayout. Each branch either commits the
        // state through notifyStateChanged or parks it with setViceState, and a few branches act
        // without a check.
        val target = target as SmartRefreshLayout;
        when (newState) {
            // When the state is already None or the spinner is still out, no state change is made
            // here; a nonzero spinner is only animated back to 0. For example, Refreshing with
            // mSpinner 0 notifies None, while mSpinner 120 starts an animation to 0 and leaves the
            // state alone.
            RefreshState.None -> if (target.mState == RefreshState.None || target.mSpinner != 0) {
                if (target.mSpinner != 0) { animSpinner(0); };
            } else {
                target.notifyStateChanged(RefreshState.None);
            };
            RefreshState.PullDownToRefresh -> if (target.mState.isOpening || !target.isEnableRefreshOrLoadMore(target.mEnableRefresh)) {
                target.setViceState(RefreshState.PullDownToRefresh);
            } else {
                target.notifyStateChanged(RefreshState.PullDownToRefresh);
            };
            RefreshState.PullUpToLoad -> if (target.isEnableRefreshOrLoadMore(target.mEnableLoadMore) && !target.mState.isOpening && !target.mState.isFinishing && !(target.mFooterNoMoreData && target.mEnableFooterFollowWhenNoMoreData && target.mFooterNoMoreDataEffective)) {
                target.notifyStateChanged(RefreshState.PullUpToLoad);
            } else {
                target.setViceState(RefreshState.PullUpToLoad);
            };
            RefreshState.PullDownCanceled -> if (target.mState.isOpening || !target.isEnableRefreshOrLoadMore(target.mEnableRefresh)) {
                target.setViceState(RefreshState.PullDownCanceled);
            } else {
                target.notifyStateChanged(RefreshState.PullDownCanceled);
                // The canceled state is notified first, so listeners see it. The recursive None
                // then goes through the None branch above, which either animates a still-open
                // spinner to 0 or notifies None.
                setState(RefreshState.None);
            };
            RefreshState.PullUpCanceled -> if (target.isEnableRefreshOrLoadMore(target.mEnableLoadMore) && !target.mState.isOpening && !(target.mFooterNoMoreData && target.mEnableFooterFollowWhenNoMoreData && target.mFooterNoMoreDataEffective)) {
                target.notifyStateChanged(RefreshState.PullUpCanceled);
                // Same order as the pull-down cancel: the canceled state is notified, then None
                // returns the spinner or the state to rest.
                setState(RefreshState.None);
            } else {
                target.setViceState(RefreshState.PullUpCanceled);
            };
            RefreshState.ReleaseToRefresh -> if (target.mState.isOpening || !target.isEnableRefreshOrLoadMore(target.mEnableRefresh)) {
                target.setViceState(RefreshState.ReleaseToRefresh);
            } else {
                target.notifyStateChanged(RefreshState.ReleaseToRefresh);
            };
            RefreshState.ReleaseToLoad -> if (target.isEnableRefreshOrLoadMore(target.mEnableLoadMore) && !target.mState.isOpening && !target.mState.isFinishing && !(target.mFooterNoMoreData && target.mEnableFooterFollowWhenNoMoreData && target.mFooterNoMoreDataEffective)) {
                target.notifyStateChanged(RefreshState.ReleaseToLoad);
            } else {
                target.setViceState(RefreshState.ReleaseToLoad);
            };
            RefreshState.ReleaseToTwoLevel -> if (target.mState.isOpening || !target.isEnableRefreshOrLoadMore(target.mEnableRefresh)) {
                target.setViceState(RefreshState.ReleaseToTwoLevel);
            } else {
                target.notifyStateChanged(RefreshState.ReleaseToTwoLevel);
            };
            // TwoLevelReleased, TwoLevel and TwoLevelFinish skip every enable and opening check.
            RefreshState.TwoLevelReleased -> target.notifyStateChanged(RefreshState.TwoLevelReleased);
            RefreshState.RefreshReleased -> if (target.mState.isOpening || !target.isEnableRefreshOrLoadMore(target.mEnableRefresh)) {
                target.setViceState(RefreshState.RefreshReleased);
            } else {
                target.notifyStateChanged(RefreshState.RefreshReleased);
            };
            // LoadReleased checks only the opening state and
            // isEnableRefreshOrLoadMore(mEnableLoadMore).
            RefreshState.LoadReleased -> if (!target.mState.isOpening && target.isEnableRefreshOrLoadMore(target.mEnableLoadMore)) {
                target.notifyStateChanged(RefreshState.LoadReleased);
            } else {
                target.setViceState(RefreshState.LoadReleased);
            };
            // Refreshing and Loading are delegated to the layout's own setters, passing true, and
            // nothing in this method checks them.
            RefreshState.Refreshing -> target.setStateRefreshing(true);
            RefreshState.Loading -> target.setStateLoading(true);
            RefreshState.TwoLevel -> target.notifyStateChanged(RefreshState.TwoLevel);
            // A finish state is applied only from its matching running state. From any other
            // state, the request is dropped without calling setViceState.
            RefreshState.RefreshFinish -> if (target.mState == RefreshState.Refreshing) {
                target.notifyStateChanged(RefreshState.RefreshFinish);
            };
            RefreshState.LoadFinish -> if (target.mState == RefreshState.Loading) {
                target.notifyStateChanged(RefreshState.LoadFinish);
            };
            RefreshState.TwoLevelFinish -> target.notifyStateChanged(RefreshState.TwoLevelFinish);
        };
    }

    /**
     * Called with the user's answer to the rationale. A refusal finishes the transparent activity
     * at once. Acceptance requests the permissions held in x_2.j_3.f from that activity with
     * request code 1.
     */
    override fun again(isGranted: Boolean) {
        val activity: Activity = target as UtilsTransActivity;
        if (!isGranted) {
            activity.finish();
            return;
        }
        activity.requestPermissions(x_2.j_3.f.toTypedArray(), 1);
    }

    /**
     * Animates from the current spinner to endOffset with no start delay, using the layout's
     * rebound interpolator and duration. It returns whatever the layout's animSpinner returns,
     * which setState ignores.
     */
    fun animSpinner(endOffset: Int): ValueAnimator? {
        val target = target as SmartRefreshLayout;
        return target.animSpinner(endOffset, 0, target.mReboundInterpolator, target.mReboundDuration);
    };

    /**
     * Out-of-range positions return an empty string rather than throwing. With a list of size 3,
     * positions -1 and 3 both give "", and position 2 gives the last element.
     */
    fun getItemAt(position: Int): Any? {
        return if (position < 0 || position >= (target as ArrayList<*>).size) { "" } else { (target as ArrayList<*>)[position]; };
    }

    /**
     * Every Call gets the same EventListener, the target, so events from all calls made through
     * this factory reach one shared listener.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener;
    }

    /**
     * The cast requires target to be a SmartRefreshLayout. The method records the new offset, may
     * request a state change, moves the content, then updates the header side and the footer side
     * in turn.
     */
    fun moveSpinner(offset: Int, isDragging: Boolean) {
        val target = target as SmartRefreshLayout;
        // An unchanged offset is skipped only when neither the header nor the footer supports
        // horizontal drag. Otherwise the method carries on, because horizontal drag is delivered
        // even when the spinner has not moved.
        if (target.mSpinner == offset) {
            val header: RefreshHeader? = target.mRefreshHeader;
            if (header == null || !header.supportsHorizontalDrag()) {
                val footer: RefreshFooter? = target.mRefreshFooter;
                if (footer == null || !footer.supportsHorizontalDrag()) {
                    return;
                };
            };
        };

        // The previous offset has to be read before mSpinner is overwritten. Later steps use it to
        // reset the content when the pull switches sides, and to keep updating a header or footer
        // that is returning to rest.
        val oldSpinner = target.mSpinner;
        target.mSpinner = offset;
        // State requests happen only during a drag and only while mViceState is dragging or
        // opening. A programmatic move, such as a rebound animation, changes the offset without
        // changing the state here.
        if (isDragging) {
            val viceState = target.mViceState;
            if (viceState.isDragging || viceState.isOpening) {
                // The thresholds scale with the part heights used below: mHeaderHeight for the
                // header and mFooterHeight for the footer. With mHeaderHeight = 100 and
                // mHeaderTriggerRate = 1.5, an offset of 151 asks for ReleaseToRefresh, while 150
                // falls through to PullDownToRefresh.
                if (offset > target.mHeaderHeight * target.mHeaderTriggerRate) {
                    // Once the layout is in ReleaseToTwoLevel, pulling further down does not
                    // switch it back to ReleaseToRefresh.
                    if (target.mState != RefreshState.ReleaseToTwoLevel) {
                        target.mKernel.setState(RefreshState.ReleaseToRefresh);
                    };
                } else if (-offset > target.mFooterHeight * target.mFooterTriggerRate && !target.mFooterNoMoreData) {
                    target.mKernel.setState(RefreshState.ReleaseToLoad);
                } else if (offset < 0 && !target.mFooterNoMoreData) {
                    target.mKernel.setState(RefreshState.PullUpToLoad);
                } else if (offset > 0) {
                    target.mKernel.setState(RefreshState.PullDownToRefresh);
                };
            };
        };

        val content: RefreshContentWrapper? = target.mRefreshContent;
        if (content != null) {
            var contentOffset = 0;
            var moveContent = false;
            // An offset of 0 enters both this block and the footer block below. The footer block
            // runs last, so its choice of contentOffset and moveContent wins.
            if (offset >= 0) {
                val header: RefreshHeader? = target.mRefreshHeader;
                if (header != null) {
                    if (target.isEnableTranslationContent(target.mEnableHeaderTranslationContent, header)) {
                        contentOffset = offset;
                        moveContent = true;
                    } else if (oldSpinner < 0) {
                        moveContent = true;
                    };
                };
            };
            if (offset <= 0) {
                val footer: RefreshFooter? = target.mRefreshFooter;
                if (footer != null) {
                    if (target.isEnableTranslationContent(target.mEnableFooterTranslationContent, footer)) {
                        contentOffset = offset;
                        moveContent = true;
                    } else if (oldSpinner > 0) {
                        contentOffset = 0;
                        moveContent = true;
                    };
                };
            };
            if (moveContent) {
                // The content moves by contentOffset. The translation view ids are passed along
                // with the offset.
                target.mRefreshContent.moveSpinner(contentOffset, target.mHeaderTranslationViewId, target.mFooterTranslationViewId);
                // When mFooterNoMoreData, mFooterNoMoreDataEffective and
                // mEnableFooterFollowWhenNoMoreData are all set and the footer uses TRANSLATE, the
                // footer follows the content downward only. max clamps a negative contentOffset to
                // 0.
                if (target.mFooterNoMoreData && target.mFooterNoMoreDataEffective && target.mEnableFooterFollowWhenNoMoreData) {
                    val footer: RefreshFooter? = target.mRefreshFooter;
                    if (footer != null && footer.getSpinnerStyle() == SpinnerStyle.TRANSLATE && target.isEnableRefreshOrLoadMore(target.mEnableLoadMore)) {
                        target.mRefreshFooter.getView().translationY = Math.max(0, contentOffset).toFloat();
                    };
                };
                val headerPart: RefreshHeader? = target.mRefreshHeader;
                // && binds tighter than ||, so a nonzero mHeaderBackgroundColor is enough on its
                // own, whatever mEnableClipHeaderWhenFixedBehind or the spinner style; the footer
                // flag below works the same way with mFooterBackgroundColor.
                val drawHeaderBackground = target.mEnableClipHeaderWhenFixedBehind && headerPart != null && headerPart.getSpinnerStyle() == SpinnerStyle.FIXED_BEHIND || target.mHeaderBackgroundColor != 0;
                val footerPart: RefreshFooter? = target.mRefreshFooter;
                val drawFooterBackground = target.mEnableClipFooterWhenFixedBehind && footerPart != null && footerPart.getSpinnerStyle() == SpinnerStyle.FIXED_BEHIND || target.mFooterBackgroundColor != 0;

                // A repaint is requested only when a background is drawn for the side being moved,
                // or for the side the spinner just left. For example, a header background with
                // contentOffset -20 after oldSpinner 30 still invalidates, which clears the header
                // area.
                if (drawHeaderBackground && (contentOffset >= 0 || oldSpinner > 0) || drawFooterBackground && (contentOffset <= 0 || oldSpinner < 0)) {
                    target.invalidate();
                };
            };
        };

        // The header block also runs for a negative offset right after a positive one, so the
        // header gets a final onMoving with pulledHeader 0 as it returns to rest.
        if ((offset >= 0 || oldSpinner > 0) && target.mRefreshHeader != null) {
            // Only a positive offset counts as a header pull, so an offset of -30 gives 0. With
            // mHeaderHeight = 100 and an offset of 150, headerDragRate is 1.5. A zero height
            // divides by 1 instead of 0.
            val pulledHeader = Math.max(offset, 0);
            val headerHeight = target.mHeaderHeight;
            // With mHeaderHeight = 100 and mHeaderMaxDragRate = 2.5, headerExtendHeight is 250;
            // toInt drops any fraction.
            val headerExtendHeight = (headerHeight * target.mHeaderMaxDragRate).toInt();
            val headerDragRate = pulledHeader * 1.0f / if (headerHeight == 0) 1 else headerHeight;
            // Besides the isEnableRefreshOrLoadMore(mEnableRefresh) check, the header keeps
            // following the offset while the state is RefreshFinish and the move is not a
            // drag.
            if (target.isEnableRefreshOrLoadMore(target.mEnableRefresh) || target.mState == RefreshState.RefreshFinish && !isDragging) {
                // This compares against mSpinner after it was updated, so onMoving fires only on a
                // real change. Horizontal drag below is delivered either way.
                if (oldSpinner != target.mSpinner) {
                    // TRANSLATE shifts the header view by the full mSpinner. Scaling styles
                    // re-measure and re-lay out the header to the pulled height. Any other style
                    // only receives onMoving.
                    if (target.mRefreshHeader.getSpinnerStyle() == SpinnerStyle.TRANSLATE) {
                        target.mRefreshHeader.getView().translationY = target.mSpinner.toFloat();
                        // The extra repaint is needed only when a header background colour is set,
                        // the Paint exists and the content is not translated with the header.
                        if (target.mHeaderBackgroundColor != 0) { if (target.mPaint != null) if (!target.isEnableTranslationContent(target.mEnableHeaderTranslationContent, target.mRefreshHeader)) target.invalidate(); };
                    } else if (target.mRefreshHeader.getSpinnerStyle().scale) {
                        val view = target.mRefreshHeader.getView();
                        val layoutParams = view.layoutParams;
                        // When the layout params carry no margins, the margins of
                        // SmartRefreshLayout.sDefaultMarginLP are used instead.
                        val lp = if (layoutParams is MarginLayoutParams) layoutParams else SmartRefreshLayout.sDefaultMarginLP;
                        // The header is measured to the pulled height minus its vertical margins,
                        // never below 0. For example, mSpinner = 80 with margins of 10 and 5 gives
                        // 65.
                        view.measure(
                            MeasureSpec.makeMeasureSpec(view.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                                max(target.mSpinner - lp.bottomMargin - lp.topMargin, 0),
                                MeasureSpec.EXACTLY
                            )
                        );
                        val left = lp.leftMargin;
                        // The header's top edge is its top margin plus mHeaderInsetStart.
                        val top = lp.topMargin + target.mHeaderInsetStart;
                        // The header keeps its measured width and is placed from the left margin,
                        // so only its height follows the pull.
                        view.layout(left, top, view.measuredWidth + left, view.measuredHeight + top);
                    };
                    // onMoving receives the clamped pull, the drag rate and the extend height.
                    // With mHeaderHeight 100 and mSpinner 150, it gets 1.5, 150, 100 and 250 when
                    // mHeaderMaxDragRate is 2.5.
                    target.mRefreshHeader.onMoving(isDragging, headerDragRate, pulledHeader, headerHeight, headerExtendHeight);
                };
                // Horizontal drag is reported only during a drag. It passes the last touch x as an
                // integer, its fraction of the width, and the width.
                if (isDragging && target.mRefreshHeader.supportsHorizontalDrag()) {
                    val offsetX = target.mLastTouchX.toInt();
                    val width = target.width;
                    // The percent is mLastTouchX divided by the width, with a zero width treated as
                    // 1. For example, mLastTouchX = 540 on a layout 1080 wide gives 0.5.
                    val percent = target.mLastTouchX / (if (width == 0) 1 else width);
                    target.mRefreshHeader.onHorizontalDrag(offsetX, percent, width);
                };
            };
        };
        // Mirrors the header block for the footer. It also runs for a positive offset right after
        // a negative one, so the footer is updated as it returns to rest.
        if ((offset <= 0 || oldSpinner < 0) && target.mRefreshFooter != null) {
            // The footer pull is the negated negative offset: -40 gives 40, and any positive
            // offset gives 0. With mFooterHeight = 100, -40 gives a drag rate of 0.4.
            val pulledFooter = -min(offset, 0);
            val footerHeight = target.mFooterHeight;
            // With mFooterHeight 100 and mFooterMaxDragRate 2.0, footerExtendHeight is 200, and
            // toInt drops any fraction.
            val footerExtendHeight = (footerHeight * target.mFooterMaxDragRate).toInt();
            val footerDragRate = pulledFooter * 1.0f / if (footerHeight == 0) 1 else footerHeight;
            // Besides the load-more enable check, the footer keeps following a non-drag move while
            // the state is LoadFinish.
            if (target.isEnableRefreshOrLoadMore(target.mEnableLoadMore) || target.mState == RefreshState.LoadFinish && !isDragging) {
                if (oldSpinner != target.mSpinner) {
                    // TRANSLATE uses the raw negative mSpinner as translationY, so the footer
                    // moves up with the pull. Scaling styles are re-measured below.
                    if (target.mRefreshFooter.getSpinnerStyle() == SpinnerStyle.TRANSLATE) {
                        target.mRefreshFooter.getView().translationY = target.mSpinner.toFloat();
                        // Mirrors the header repaint rule, using the footer colour and the
                        // footer's content-translation flag.
                        if (target.mFooterBackgroundColor != 0) { if (target.mPaint != null) if (!target.isEnableTranslationContent(target.mEnableFooterTranslationContent, target.mRefreshFooter)) target.invalidate(); };
                    } else if (target.mRefreshFooter.getSpinnerStyle().scale) {
                        val view = target.mRefreshFooter.getView();
                        val layoutParams = view.layoutParams;
                        val lp = if (layoutParams is MarginLayoutParams) layoutParams else SmartRefreshLayout.sDefaultMarginLP;
                        // mSpinner is negative while pulling up, so it is negated before the
                        // margins are subtracted. For example, mSpinner = -60 with margins of 5 and
                        // 5 gives 50.
                        view.measure(
                            MeasureSpec.makeMeasureSpec(view.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                                max(-target.mSpinner - lp.bottomMargin - lp.topMargin, 0),
                                MeasureSpec.EXACTLY
                            )
                        );
                        val left = lp.leftMargin;
                        // The footer is anchored at the bottom and grows upward. With
                        // measuredHeight 1000, topMargin 5, mFooterInsetStart 0 and a footer
                        // measured at 50, bottom is 1005 and top is 955.
                        val bottom = target.measuredHeight + lp.topMargin - target.mFooterInsetStart;
                        view.layout(left, bottom - view.measuredHeight, view.measuredWidth + left, bottom);
                    };
                    // onMoving receives the positive pull distance, although mSpinner is negative
                    // on this side.
                    target.mRefreshFooter.onMoving(isDragging, footerDragRate, pulledFooter, footerHeight, footerExtendHeight);
                };
                if (isDragging && target.mRefreshFooter.supportsHorizontalDrag()) {
                    val offsetX = target.mLastTouchX.toInt();
                    val width = target.width;
                    // Uses the same percent rule as the header, so mLastTouchX 270 on a width of
                    // 1080 gives 0.25.
                    val percent = target.mLastTouchX / (if (width == 0) 1 else width);
                    target.mRefreshFooter.onHorizontalDrag(offsetX, percent, width);
                };
            };
        };
    }

    /**
     * Opens the preview screen through the fragment's activity, passing 2 and the clicked
     * position. The activity must be a PictureSelectActivity or the cast throws.
     */
    override fun onSelectedPhoto(position: Int, item: Any?) {
        val fragment = target as SelectPhotoFragment;
        val mediaEntity: SelectMediaEntity = item as SelectMediaEntity;
        (fragment.activity as PictureSelectActivity).goPreview(2, position);
    };

    /**
     * Hands control to the splash activity's own navigation to its main activity.
     */
    fun goToMain() {
        (target as ADBaseSplashActivity).goToMainActivity();
    };

    fun zoomImage(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher: PhotoViewAttacher = target as PhotoViewAttacher;
        // Zooming out is always applied, while zooming in is blocked only once the scale has
        // reached mMaxScale. The check runs before scaling, so a scale of 2.8 with a mMaxScale of 3
        // still accepts a scaleFactor of 1.5 in full.
        if (!(attacher.getScale() < attacher.mMaxScale) && !(scaleFactor < 1.0f)) { return; };

        // The scale is post-multiplied onto the support matrix around the focus point.
        // checkAndDisplayMatrix then applies the updated matrix to the view.
        attacher.mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        attacher.checkAndDisplayMatrix();
    };

    /**
     * Reward-loader role. The event is sent only after a load event has created loader.ad and a
     * callback has been attached to it. Before that, the click is logged and dropped.
     */
    override fun onADClick() {
        AdLog.i("adn onADClick");
        val ad: GdtRewardAd? = (target as GdtRewardLoader).ad;
        if (ad != null && ad.callback != null) {
            val data = SparseArray<Any?>();
            data.put(AdBridge.KEY_EVENT, 60004);
            data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            ad.callback.apply(data);
        };
    }

    /**
     * The kind picks the target type. 10 is a native ad, 13 an interstitial loader and 21 a banner
     * bridge. Every other kind, including 0, is cast to GdtNativeExpressBridge.
     */
    override fun onADClicked() {
        when (kind) {
            10 -> {
                AdLog.i("onADClicked");
                (target as GdtNativeAd).notifyClick();
            };
            13 -> {
                AdLog.i("onADClicked");
                val ad: GdtInterstitialAd? = (target as GdtInterstitialLoader).ad;
                if (ad != null && ad.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60004);
                    // Sends the same event code that onADClick sends for the reward ad.
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    ad.callback.apply(data);
                };
            };
            21 -> {
                (target as GdtBannerBridge).notifyOnClickAd();
            };
            else -> {
                // The bridge path sends its own event code and skips the send when mGMAd is null.
                val bridge: MediationBaseAdBridge = target as GdtNativeExpressBridge;
                if (bridge.mGMAd != null) {
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 1009);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    bridge.mGMAd.apply(dataBundle);
                };
            };
        };
    }

    /**
     * Reward-loader role. It sends the same event code that onADClosed sends for the interstitial,
     * and only when the wrapper and its callback exist.
     */
    override fun onADClose() {
        AdLog.i("adn onADClose");
        val ad: GdtRewardAd? = (target as GdtRewardLoader).ad;
        if (ad != null && ad.callback != null) {
            val data = SparseArray<Any?>();
            data.put(AdBridge.KEY_EVENT, 60006);
            data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            ad.callback.apply(data);
        };
    }

    override fun onADClosed() {
        AdLog.i("onADClose");
        // Interstitial-loader role. A close before any load event created loader.ad sends nothing.
        val ad: GdtInterstitialAd? = (target as GdtInterstitialLoader).ad;
        if (ad != null && ad.callback != null) {
            val data = SparseArray<Any?>();
            data.put(AdBridge.KEY_EVENT, 60006);
            data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            ad.callback.apply(data);
        };
    }

    override fun onADError(adError: AdError?) {
    }

    override fun onADExpose() {
    }

    /**
     * Uses the same kind dispatch as onADClicked: 10 sends an event to the native ad's callback,
     * 21 notifies the banner bridge, and any other kind goes to the native express bridge.
     */
    override fun onADExposed() {
        when (kind) {
            10 -> {
                AdLog.i("onADExposed");
                val nativeAd = target as GdtNativeAd;
                if (nativeAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60009);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    nativeAd.callback.apply(data);
                };
            };
            21 -> {
                (target as GdtBannerBridge).notifyOnShowAd();
            };
            else -> {
                val bridge: MediationBaseAdBridge = target as GdtNativeExpressBridge;
                if (bridge.mGMAd != null) {
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 1008);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    bridge.mGMAd.apply(dataBundle);
                };
            };
        };
    }

    override fun onADExposure() {
        AdLog.i("onADExposure");
        // Interstitial-loader role. It sends the same event code used by the kind 10 branch of
        // onADExposed.
        val ad: GdtInterstitialAd? = (target as GdtInterstitialLoader).ad;
        if (ad != null && ad.callback != null) {
            val data = SparseArray<Any?>();
            data.put(AdBridge.KEY_EVENT, 60009);
            data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            ad.callback.apply(data);
        };
    }

    override fun onADLeftApplication() {
    }

    /**
     * Reward-loader role. The wrapper is created only once and is reused by later show, click,
     * close and reward events, which read loader.ad. Without a loadCallback, no wrapper is
     * created, so those later events find loader.ad null and send nothing.
     */
    override fun onADLoad() {
        AdLog.i("adn onADLoad");
        val loader = target as GdtRewardLoader;
        if (loader.loadCallback != null) {
            if (loader.ad == null) {
                val ad = GdtRewardAd();
                ad.rewardVideoAD = loader.rewardVideoAD;
                loader.ad = ad;
            };
            val dataBundle = SparseArray<Any?>();
            dataBundle.put(AdBridge.KEY_EVENT, 60000);
            dataBundle.put(AdBridge.KEY_RESULT_CLASS, null);
            // The wrapper travels under key 50005, and the result class is left null.
            dataBundle.put(50005, loader.ad);
            loader.loadCallback.apply(dataBundle);
        };
    }

    /**
     * Only the first item of the list is used. A null or empty list sends nothing, not even an
     * error.
     */
    override fun onADLoaded(adList: MutableList<NativeUnifiedADData>?) {
        AdLog.i("onADLoaded native list = " + adList + " list.size = " + (adList?.size ?: 0));
        val loader = target as GdtNativeLoader;
        if (loader.loadCallback != null && adList != null && adList.size > 0) {
            val dataBundle = SparseArray<Any?>();
            dataBundle.put(AdBridge.KEY_EVENT, 60000);
            dataBundle.put(AdBridge.KEY_RESULT_CLASS, null);
            // Each successful load builds a fresh wrapper. It is marked as not released, given an
            // EventRelay built from it and 10, and bound to the first ad data.
            val nativeAd = GdtNativeAd();
            nativeAd.released = false;
            nativeAd.eventRelay = EventRelay(nativeAd, 10);
            nativeAd.adData = adList[0];
            dataBundle.put(50005, nativeAd);
            loader.loadCallback.apply(dataBundle);
        };
    }

    override fun onADOpened() {
    }

    /**
     * Interstitial-loader role. It creates the interstitial wrapper if needed and sends its load
     * event. onVideoCached for kind 13 later sends a second event carrying the same wrapper.
     */
    override fun onADReceive() {
        AdLog.i("adn onADReceive");
        val loader = target as GdtInterstitialLoader;
        if (loader.loadCallback != null) {
            if (loader.ad == null) {
                val ad = GdtInterstitialAd();
                ad.interstitialAD = loader.interstitialAD;
                loader.ad = ad;
            };
            val dataBundle = SparseArray<Any?>();
            dataBundle.put(AdBridge.KEY_EVENT, 60008);
            dataBundle.put(AdBridge.KEY_RESULT_CLASS, null);
            dataBundle.put(50005, loader.ad);
            loader.loadCallback.apply(dataBundle);
        };
    }

    override fun onADShow() {
        AdLog.i("adn onADShow");
        val ad: GdtRewardAd? = (target as GdtRewardLoader).ad;
        if (ad != null && ad.callback != null) {
            val data = SparseArray<Any?>();
            data.put(AdBridge.KEY_EVENT, 60002);
            data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            ad.callback.apply(data);
        };
    }

    override fun onADStatusChanged() {
    }

    /**
     * The target must be a PicPreviewActivity. The bitmap is shown and kept as the result as it is
     * when there is no watermark, in which case a null bitmap is also accepted.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        val watermarkBitmap = PicPreviewActivity.watermarkBitmap;
        val activity = target as PicPreviewActivity;
        if (watermarkBitmap == null) {
            activity.mDataBinding.ivPreview.setImageBitmap(bitmap);
            activity.mRetBitmap = bitmap;
            return;
        };

        // A mutable ARGB_8888 copy is needed because a Canvas can draw only onto a mutable bitmap.
        // The copy also leaves the source bitmap unchanged.
        val newBmp = bitmap!!.copy(Bitmap.Config.ARGB_8888, true);
        val canvas = Canvas(newBmp);
        // The watermark position is given as fractions of the photo's size. For a 1000 by 800
        // photo with rates 0.1 and 0.2, it is drawn at 100, 160.
        val left = newBmp.width * PicPreviewActivity.watermarkLeftRate;
        val top = newBmp.height * PicPreviewActivity.watermarkTopRate;
        canvas.drawBitmap(watermarkBitmap, left, top, null);
        activity.mDataBinding.ivPreview.setImageBitmap(newBmp);
        activity.mRetBitmap = newBmp;
    }

    override fun onButtonClick(which: Int) {
        // Init-bridge role. The button index from the dialog is forwarded through the init
        // config's callback.
        val initBridge = target as GdtInitBridge;
        val initConfig: MediationInitConfig? = initBridge.initConfig;
        // Nothing is sent without an init config and its callback. which travels with the
        // event.
        if (initConfig != null && initConfig.initCallback != null) {
            val dataBundle = SparseArray<Any?>();
            dataBundle.put(AdBridge.KEY_EVENT, 8212);
            dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            dataBundle.put(8095, which);
            initConfig.initCallback.apply(dataBundle);
        };
    };

    /**
     * The toast is shown before the OCR activity is finished, because the activity cannot work
     * without the permission.
     */
    override fun onDenied() {
        ToastUtils.showShort(R.string.ocr_permission_denied);
        (target as ImgOcrTakePicActivity).finish();
    }

    /**
     * Reward-loader role. The load failure goes to loadCallback with the error wrapped in
     * GdtAdError under 50006. This matches the interstitial branch of onNoAD.
     */
    override fun onError(adError: AdError?) {
        AdLog.i("adnOnError adError = $adError");
        val loader = target as GdtRewardLoader;
        if (loader.loadCallback != null) {
            val dataBundle = SparseArray<Any?>();
            dataBundle.put(AdBridge.KEY_EVENT, 60001);
            dataBundle.put(AdBridge.KEY_RESULT_CLASS, null);
            dataBundle.put(50006, GdtAdError(adError));
            loader.loadCallback.apply(dataBundle);
        };
    }

    /**
     * Continues the OCR flow only after the permission result comes back granted.
     */
    override fun onGranted() {
        (target as ImgOcrTakePicActivity).handleAfterGrantedPermission();
    }

    /**
     * The title bar's left button acts as the back button of the more-info screen.
     */
    override fun onLeftClick(view: View?) {
        (target as CommonMoreInfoActivity).onBackPressed();
    };

    /**
     * Kind 9 hands the error to the native loader's static helper. Any other kind reports it to an
     * interstitial loader's loadCallback, and nothing is sent when that callback is missing.
     */
    override fun onNoAD(adError: AdError?) {
        when (kind) {
            9 -> {
                AdLog.i("onNoAD adError = $adError");
                GdtNativeLoader.notifyLoadError(target as GdtNativeLoader, adError);
            };
            else -> {
                AdLog.i("adnOnError adError = $adError");
                val loader = target as GdtInterstitialLoader;
                if (loader.loadCallback != null) {
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 60001);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, null);
                    dataBundle.put(50006, GdtAdError(adError));
                    loader.loadCallback.apply(dataBundle);
                };
            };
        };
    }

    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(isSucc: Boolean, errorMsg: String?, data: Any?) {
        // The kind decides how data is cast and which screen or callback receives it.
        when (kind) {
            1 -> {
                val bean = data as AppSwitchBean?;
                val key = AppSwitchApi.buildKey("getFreeNumUseSwitch");
                var ret = true;
                if (bean != null) {
                    // fresh value from the network is cached
                    SPStaticUtils.put(key, GsonUtils.toJson(bean));
                    // Any value other than 0 counts as on. For example, value 0 gives false and
                    // value 2 gives true. With no bean and no cached JSON, ret stays true.
                    ret = bean.value != 0;
                } else {
                    // fall back to the cached value
                    val json = SPStaticUtils.getString(key);
                    if (!TextUtils.isEmpty(json)) {
                        ret = GsonUtils.fromJson(json, AppSwitchBean::class.java).value != 0;
                    };
                };

                // The caller's callback gets the original isSucc and errorMsg but always gets the
                // computed Boolean, even when the request failed.
                val callback = target as IReqRetCallback<Boolean>?;
                callback?.onResult(isSucc, errorMsg, ret);
            };
            17 -> {
                val beans = data as List<Nothing>?;
                if (isSucc && beans != null && beans.size != 0) {
                    val activity = target as FlowerTypesActivity;
                    // Page 1 replaces the adapter's list and later pages append. A failed or empty
                    // result leaves the adapter unchanged.
                    if (FlowerTypesActivity.getPage(activity) == 1) {
                        FlowerTypesActivity.getTypesAdapter(activity).setList(beans);
                    } else {
                        FlowerTypesActivity.getTypesAdapter(activity).addData(beans);
                    };
                };
            };
            18 -> {
                val translateRet = data as TranslateRet?;
                val activity = target as TranslationActivity;
                // The progress dialog is dismissed before the result is checked, so it closes on
                // both success and failure.
                activity.dismissDialog();
                if (translateRet != null) {
                    TranslationActivity.setNextContent(activity, translateRet.result);
                    // Mode 1 writes to the source text, and any other mode writes to the result text.
                    if (TranslationActivity.getPos(activity) == 1) {
                        activity.mDataBinding.tvSource.setText(TranslationActivity.getNextContent(activity));
                    } else {
                        activity.mDataBinding.tvResult.setText(TranslationActivity.getNextContent(activity));
                    };
                } else {
                    // A null result shows errorMsg as a toast and leaves both text views
                    // unchanged.
                    ToastUtils.showShort(errorMsg);
                };
            };
            19 -> {
                val beans = data as List<Nothing>?;
                if (isSucc && beans != null && beans.size != 0) {
                    // The result list is handed to the fragment only when the request succeeded
                    // and the list is not empty.
                    FlowerFragment.setResTypeList(target as FlowerFragment, beans);
                };
            };
            else -> {
                val beans = data as List<Nothing>?;
                if (isSucc && beans != null && beans.size != 0) {
                    // The shuffle reorders the list object that was passed in, so the adapter
                    // receives that same list in random order.
                    Collections.shuffle(beans);
                    TakePhotosFragment.getPhotoAdapter(target as TakePhotosFragment).setList(beans);
                };
            };
        };
    }

    /**
     * Reward-loader role. The reward map is forwarded unchanged under key 50010. This method logs
     * through Log.d instead of AdLog.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        Log.d("AdLog", "adn onReward map = " + map);
        val ad: GdtRewardAd? = (target as GdtRewardLoader).ad;
        if (ad != null && ad.callback != null) {
            val data = SparseArray<Any?>();
            data.put(AdBridge.KEY_EVENT, 60007);
            data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            data.put(50010, map);
            ad.callback.apply(data);
        };
    }

    override fun onRightClick(view: View?) {
    };

    override fun onTitleClick(view: View?) {
    };

    /**
     * Kind 13 uses an interstitial loader and every other kind a reward loader. In both cases the
     * wrapper is created here if the load event did not create it, so a cache event arriving first
     * still carries an ad.
     */
    override fun onVideoCached() {
        when (kind) {
            13 -> {
                AdLog.i("adn onVideoCached");
                val loader = target as GdtInterstitialLoader;
                if (loader.loadCallback != null) {
                    if (loader.ad == null) {
                        val interstitialAD: UnifiedInterstitialAD? = loader.interstitialAD;
                        val ad = GdtInterstitialAd();
                        ad.interstitialAD = interstitialAD;
                        loader.ad = ad;
                    };
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 60003);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, null);
                    dataBundle.put(50005, loader.ad);
                    loader.loadCallback.apply(dataBundle);
                };
            };
            else -> {
                AdLog.i("adn onVideoCached");
                val loader = target as GdtRewardLoader;
                if (loader.loadCallback != null) {
                    if (loader.ad == null) {
                        val rewardVideoAD: RewardVideoAD? = loader.rewardVideoAD;
                        val ad = GdtRewardAd();
                        ad.rewardVideoAD = rewardVideoAD;
                        loader.ad = ad;
                    };
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 60003);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, null);
                    dataBundle.put(50005, loader.ad);
                    loader.loadCallback.apply(dataBundle);
                };
            };
        };
    }

    /**
     * Kind 11 notifies a native video ad and every other kind a unified video ad. Only the target
     * type differs between the two branches.
     */
    override fun onVideoClicked() {
        when (kind) {
            11 -> {
                AdLog.i("onVideoCompleted");
                (target as GdtNativeVideoAd).notifyVideoClick();
            };
            else -> {
                AdLog.i("onVideoCompleted");
                (target as GdtUnifiedVideoAd).notifyVideoClick();
            };
        };
    }

    /**
     * Kind 12 expects the interstitial wrapper itself as target, not its loader. Kind 16 expects a
     * reward loader. Any other kind goes to a full-video bridge with its own event code.
     */
    override fun onVideoComplete() {
        when (kind) {
            12 -> {
                AdLog.i("onVideoComplete");
                val ad = target as GdtInterstitialAd;
                if (ad.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60005);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    ad.callback.apply(data);
                };
            };
            16 -> {
                AdLog.i("adn onVideoComplete");
                val ad: GdtRewardAd? = (target as GdtRewardLoader).ad;
                if (ad != null && ad.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60005);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    ad.callback.apply(data);
                };
            };
            else -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
                val bridge: MediationBaseAdBridge = target as GdtFullVideoBridge;
                if (bridge.mGMAd != null) {
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 1026);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    bridge.mGMAd.apply(dataBundle);
                };
            };
        };
    }

    /**
     * Kind 11 expects a native video ad and any other kind a unified video ad. Each sends the same
     * completion code as the interstitial and reward branches of onVideoComplete.
     */
    override fun onVideoCompleted() {
        when (kind) {
            11 -> {
                AdLog.i("onVideoCompleted");
                val videoAd = target as GdtNativeVideoAd;
                if (videoAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60005);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    videoAd.callback.apply(data);
                };
            };
            else -> {
                AdLog.i("onVideoCompleted");
                val videoAd = target as GdtUnifiedVideoAd;
                if (videoAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60005);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    videoAd.callback.apply(data);
                };
            };
        };
    }

    /**
     * Express-ad role. The error is wrapped in GdtAdError under 50006, and nothing is sent without
     * a callback.
     */
    override fun onVideoError(videoView: NativeExpressADView?, error: AdError?) {
        AdLog.i("onVideoError nativeExpressADView = $videoView adError = $error");
        val expressAd = target as GdtExpressAd;
        if (expressAd.callback != null) {
            val dataBundle = SparseArray<Any?>();
            dataBundle.put(AdBridge.KEY_EVENT, 60010);
            dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            dataBundle.put(50006, GdtAdError(error));
            expressAd.callback.apply(dataBundle);
        };
    }

    override fun onVideoInit() {
    }

    override fun onVideoLoaded(videoDuration: Int) {
    }

    override fun onVideoLoading() {
    }

    override fun onVideoPageClose() {
    }

    override fun onVideoPageOpen() {
    }

    /**
     * Only kinds 11 and 14 forward the pause. Kind 12 and all other kinds ignore it.
     */
    override fun onVideoPause() {
        when (kind) {
            11 -> {
                AdLog.i("onVideoPause");
                val videoAd = target as GdtNativeVideoAd;
                if (videoAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60019);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    videoAd.callback.apply(data);
                };
            };
            12 -> {};
            14 -> {
                AdLog.i("onVideoPause");
                val videoAd = target as GdtUnifiedVideoAd;
                if (videoAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60019);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    videoAd.callback.apply(data);
                };
            };
            else -> {};
        };
    }

    override fun onVideoReady() {
    }

    /**
     * Unlike pause and start, this has no branch for kind 12. Every kind other than 11 casts
     * target to GdtUnifiedVideoAd.
     */
    override fun onVideoResume() {
        when (kind) {
            11 -> {
                AdLog.i("onVideoResume");
                val videoAd = target as GdtNativeVideoAd;
                if (videoAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60020);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    videoAd.callback.apply(data);
                };
            };
            else -> {
                AdLog.i("onVideoResume");
                val videoAd = target as GdtUnifiedVideoAd;
                if (videoAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60020);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    videoAd.callback.apply(data);
                };
            };
        };
    }

    /**
     * Mirrors onVideoPause with a different event code: kinds 11 and 14 forward the start, and
     * every other kind ignores it.
     */
    override fun onVideoStart() {
        when (kind) {
            11 -> {
                AdLog.i("onVideoStart");
                val videoAd = target as GdtNativeVideoAd;
                if (videoAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60018);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    videoAd.callback.apply(data);
                };
            };
            12 -> {};
            14 -> {
                AdLog.i("onVideoStart");
                val videoAd = target as GdtUnifiedVideoAd;
                if (videoAd.callback != null) {
                    val data = SparseArray<Any?>();
                    data.put(AdBridge.KEY_EVENT, 60018);
                    data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    videoAd.callback.apply(data);
                };
            };
            else -> {};
        };
    }

    override fun onVideoStop() {
    }

    /**
     * Only kind 27 is formatted from target. A target of "abc" gives "<abc>" and a null target
     * gives "<null>". Every other kind uses the default Object text.
     */
    override fun toString(): String = when (kind) {
        27 -> "<" + target as String? + ">";
        else -> super.toString();
    };

    /**
     * The express-view video events in this group, like the other empty overrides, are accepted
     * and ignored.
     */
    override fun onVideoInit(videoView: NativeExpressADView?) {
    }

    override fun onVideoLoading(videoView: NativeExpressADView?) {
    }

    override fun onVideoPageClose(videoView: NativeExpressADView?) {
    }

    override fun onVideoPageOpen(videoView: NativeExpressADView?) {
    }

    override fun onVideoReady(videoDuration: Long) {
    }

    /**
     * Kinds 11, 12 and 14 send the error wrapped in GdtAdError. Any other kind goes to a
     * full-video bridge, which sends the message under 8015 and the code under 8014, and only when
     * the error is not null.
     */
    override fun onVideoError(error: AdError?) {
        when (kind) {
            11 -> {
                AdLog.i("onVideoError adError = $error");
                val videoAd = target as GdtNativeVideoAd;
                if (videoAd.callback != null) {
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 60010);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    dataBundle.put(50006, GdtAdError(error));
                    videoAd.callback.apply(dataBundle);
                };
            };
            12 -> {
                AdLog.i("onVideoError adError = $error");
                val ad = target as GdtInterstitialAd;
                if (ad.callback != null) {
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 60010);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    dataBundle.put(50006, GdtAdError(error));
                    ad.callback.apply(dataBundle);
                };
            };
            14 -> {
                AdLog.i("onVideoError adError = $error");
                val videoAd = target as GdtUnifiedVideoAd;
                if (videoAd.callback != null) {
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 60010);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    dataBundle.put(50006, GdtAdError(error));
                    videoAd.callback.apply(dataBundle);
                };
            };
            else -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                val bridge: MediationBaseAdBridge = target as GdtFullVideoBridge;
                if (bridge.mGMAd != null && error != null) {
                    val dataBundle = SparseArray<Any?>();
                    dataBundle.put(AdBridge.KEY_EVENT, 1021);
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
                    dataBundle.put(8015, error.errorMsg);
                    dataBundle.put(8014, error.errorCode);
                    bridge.mGMAd.apply(dataBundle);
                };
            };
        };
    }

    override fun onVideoReady(videoView: NativeExpressADView?, videoDuration: Long) {
    }

    override fun onVideoCached(videoView: NativeExpressADView?) {
    }

    override fun onVideoPause(videoView: NativeExpressADView?) {
    }

    override fun onVideoStart(videoView: NativeExpressADView?) {
    }

    /**
     * Express-ad role. It sends the same completion code as the wrapper branches of
     * onVideoComplete and onVideoCompleted, and nothing is sent without a callback.
     */
    override fun onVideoComplete(videoView: NativeExpressADView?) {
        AdLog.i("onVideoComplete nativeExpressADView = $videoView");
        val expressAd = target as GdtExpressAd;
        if (expressAd.callback != null) {
            val data = SparseArray<Any?>();
            data.put(AdBridge.KEY_EVENT, 60005);
            data.put(AdBridge.KEY_RESULT_CLASS, Void::class.java);
            expressAd.callback.apply(data);
        };
    }
}
