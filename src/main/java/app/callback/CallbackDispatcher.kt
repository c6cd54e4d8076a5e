/*
 * Routes callbacks from ad listeners, the camera, picture selection, network requests and task
 * completion to the object each instance was built for. The integer mode chosen at construction
 * picks the branch that every overridden method takes, and target holds the object that branch
 * casts to. Many ad callbacks pack an event code, a result-class slot and any payload into a
 * SparseArray and pass it to a bridge's apply. The app callbacks instead update an activity's
 * bound views directly. The companion keeps a lazily created shared instance and a shared
 * ApiHelper. target must already hold the type the current mode expects before any callback fires,
 * because each branch casts it unchecked and a mismatch throws ClassCastException.
 */
package app.callback

import adlog.AdLog
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.otaliastudios.cameraview.BitmapCallback
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.scwang.smartrefresh.layout.LoadMoreRunnable
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.stark.camera.kit.filter.CameraActivity
import com.stark.camera.kit.height.AltimeterDefActivity
import com.stark.camera.kit.height.AltimeterStep
import com.stark.camera.kit.height.AltimeterStepListener
import com.stark.camera.kit.id.IdCameraActivity
import com.stark.imgocr.ImgOcrCropActivity
import com.stark.imgocr.ImgOcrTakePicActivity
import com.stark.picselect.activity.PictureSelectActivity
import com.stark.picselect.fragment.SelectAllFragment
import com.stark.picselect.fragment.SelectVideoFragment

import core.ApiHelper
import core.SplashAdProvider

import gdt.GdtAdError
import gdt.GdtBannerAd
import gdt.GdtBannerLoader
import gdt.GdtInterstitialAd
import gdt.GdtInterstitialLoader
import gdt.GdtNativeAd
import gdt.GdtNativeLoader
import gdt.GdtNativeUnifiedAd
import gdt.GdtNativeUnifiedLoader
import gdt.GdtNativeVideoAd
import gdt.VideoBase

import flc.ast.R
import flc.ast.activity.FlowerTypesActivity
import flc.ast.activity.MyPlantActivity
import flc.ast.activity.PlantIdentifyActivity
import flc.ast.activity.SearchActivity

import listener.OnItemClickListener

import mediation.AdBridge
import mediation.GdtAdLoader
import mediation.GdtBannerAdapter
import mediation.GdtFullVideoAdapter
import mediation.GdtNativeAdapter
import mediation.GdtNativeVideoAdapter

import net.ApiClient

import ocr.TakePicCallback

import okhttp3.Route

import relay.CallbackRelay

import result.ResultCallback

import stark.common.apis.base.IcrDataRet
import stark.common.apis.stk.AppSwitchApi
import stark.common.apis.stk.bean.AppSwitchBean
import stark.common.basic.appserver.AppServerConst
import stark.common.basic.device.DeviceCheckUtil
import stark.common.basic.retrofit.IReqRetCallback
import stark.common.basic.utils.AssertUtil
import stark.common.basic.utils.MD5Utils
import stark.common.basic.utils.ProgressConvertUtil
import stark.common.bean.StkResSetBean
import stark.common.core.appconfig.AppConfigManager
import stark.common.core.splash.ADBaseSplashActivity
import stark.common.other.LanCode
import stark.common.other.baidu.translate.BdTranslateApiHelper
import stark.common.other.bean.TranslateRet

import task.OnExceptionListener
import task.OnFinishedListener
import task.OnSuccessListener

import widget.OnProgressChangedListener
import widget.ProgressBarView

import java.util.concurrent.CountDownLatch

/**
 * One class implements every listener, so a single object type can be handed to any of these APIs.
 * An instance only answers correctly for the callbacks of its own mode; calls meant for other
 * roles fall into else branches that cast target to some other type.
 */
class CallbackDispatcher : IReqRetCallback<Any>, SplashAdProvider, OnProgressChangedListener, BitmapCallback,
    AltimeterStepListener, UnifiedBannerADListener, NativeADMediaListener, NativeADUnifiedListener,
    NativeADEventListener, ADRewardListener, UnifiedInterstitialADListener, ResultCallback<Any>, OnItemClickListener,
    OnFinishedListener, OnSuccessListener, OnExceptionListener {

    /**
     * Shared by all instances: instance backs getInstance, and apiHelper is filled by the first
     * mode-based constructor that reaches its else branch while apiHelper is still null.
     */
    companion object {
        @JvmField
        var instance: CallbackDispatcher? = null

        @JvmField
        var apiHelper: ApiHelper? = null

        /**
         * Synchronized so concurrent first callers run the null check and the assignment together
         * and get one instance. It is built with mode 0, which takes the constructor's else branch
         * and so receives a BdTranslateApiHelper as target.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CallbackDispatcher {
            if (instance == null) {
                instance = CallbackDispatcher(0)
            }
            return instance!!
        }
    }

    // Selects which of the implemented callback roles this instance plays.
    @JvmField
    val mode: Int

    /**
     * Object this instance acts for; each callback casts it to the type its mode expects, for
     * example a CountDownLatch for mode 29 or a LinkedHashSet of routes for mode 6. The (mode,
     * ignored) constructor leaves it null until something assigns it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only the mode; target stays null, so the caller must assign it before any callback
     * arrives.
     */
    constructor(mode: Int, ignored: Boolean) {
        this.mode = mode
    }

    /**
     * General constructor for the callback roles: the caller supplies both the object to act on
     * and the mode that selects the branch.
     */
    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * Fixes mode at 2 and stores the string itself as target.
     */
    constructor(target: String?, map: HashMap<*, *>?) {
        this.mode = 2
        this.target = target
    }

    /**
     * Derives target from the mode alone. Mode 6 gets an empty insertion-ordered route set that
     * removeRoute edits. Mode 29 gets a latch with count 1, released by the task listeners. Any
     * other value gets a translate helper.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            6 -> {
                target = LinkedHashSet<Route>()
            }

            29 -> {
                target = CountDownLatch(1)
            }

            else -> {
                // The assertions and the ApiHelper creation run only while the shared apiHelper is
                // still null, so later instances skip them.
                if (apiHelper == null) {
                    AssertUtil.assertForNull(OpenApiType.BD_TRANSLATE, "openApiType is null")
                    AssertUtil.assertForEmpty("xxxx", "appId is null or empty")
                    AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty")
                    apiHelper = ApiHelper(2)
                }
                // Built for every mode except 6 and 29, including the singleton's mode 0;
                // translate uses it when no cached result exists.
                target = BdTranslateApiHelper(ApiClient(AppServerConst.getBaseUrl()))
            }
        }
    }

    private fun onAdAttach() {}
    private fun onAdDetach() {}
    private fun onAdHidden() {}
    private fun onAdIdle() {}
    private fun onAdProgress(progress: Int) {}
    private fun onAdCancel() {}
    private fun onAdTimeout(adError: AdError?) {}
    private fun onAdReset() {}
    private fun onAdPause() {}
    private fun onAdStart() {}
    private fun onAdPreload() {}
    private fun onAdResume() {}
    private fun onAdLoadError(adError: AdError?) {}
    private fun onAdShowError(adError: AdError?) {}
    private fun onAdRenderError(adError: AdError?) {}

    /**
     * Loads the next page for a FlowerTypesActivity target, then finishes the load-more state on
     * its refresh layout, either at once or after a delay.
     */
    fun loadNextPage() {
        val activity = target as FlowerTypesActivity
        // The page counter is advanced by one before the load is started, e.g. page 3 becomes 4.
        FlowerTypesActivity.setPage(activity, FlowerTypesActivity.getPage(activity) + 1)
        FlowerTypesActivity.loadFlowerTypesData(activity, FlowerTypesActivity.typeUrl)
        val refreshLayout: SmartRefreshLayout = activity.mDataBinding.refreshLayout
        val finishDelay = FlowerTypesActivity.getRefreshTime(activity)
        // The low 16 bits hold the delay, the high 16 bits are handed to the runnable.
        val delayMillis: Int = finishDelay shl 16 shr 16
        val runnable = LoadMoreRunnable(finishDelay shr 16, refreshLayout, false)
        // Example: a finishDelay of 0x000A01F4 yields a delayMillis of 500 and passes 10 to the
        // runnable. A low half of 0x8000 or more sign-extends to a negative delay, which, like
        // zero, runs the runnable immediately on the calling thread.
        if (delayMillis > 0) {
            refreshLayout.mHandler.postDelayed(runnable, delayMillis.toLong())
            return
        }
        runnable.run()
    }

    /**
     * Shows the image for the current altimeter step on an AltimeterDefActivity target; any step
     * other than GROUND, BOTTOM or TOP leaves the image unchanged.
     */
    override fun onStepChanged(step: AltimeterStep) {
        val activity = target as AltimeterDefActivity
        if (step == AltimeterStep.GROUND) {
            activity.mDataBinding.ivStep.setImageResource(R.drawable.ic_altimeter_step_ground)
            return
        }
        if (step == AltimeterStep.BOTTOM) {
            activity.mDataBinding.ivStep.setImageResource(R.drawable.ic_altimeter_step_bottom)
            return
        }
        if (step == AltimeterStep.TOP) {
            activity.mDataBinding.ivStep.setImageResource(R.drawable.ic_altimeter_step_top)
        }
    }

    // Cached translations are keyed by the md5 of the text and both language codes.
    fun translate(
        owner: LifecycleOwner?,
        text: String?,
        sLanCode: LanCode,
        tLanCode: LanCode,
        callback: ResultCallback<Any>
    ) {
        val fromStr = "-" + sLanCode.name
        val toStr = "-" + tLanCode.name
        // Example: the text hello with codes named EN and ZH hashes the string
        // translate:hello-EN-ZH. A null text is written into that string as null by the template.
        val md5Str = MD5Utils.strToMd5By32("translate:$text$fromStr$toStr")
        val cacheStr = SPStaticUtils.getString(md5Str)
        // A non-empty cached JSON string is parsed as TranslateRet and answered synchronously with
        // success, so no request is sent. A missing or empty entry falls through to the request
        // below.
        if (!TextUtils.isEmpty(cacheStr)) {
            Log.i("d", "translate: get from local cache.")
            val bean = GsonUtils.fromJson(cacheStr, TranslateRet::class.java)
            callback.onResult(true, "success", bean)
        } else {
            // CacheResultCallback receives the same md5 key the lookup above reads, together with
            // the caller's callback.
            val cacheCallback = CacheResultCallback(md5Str, callback, 0)
            (target as TranslateApi).translate(owner, text, sLanCode, tLanCode, cacheCallback)
        }
    }

    override fun onBitmapReady(bitmap: Bitmap?) {
        when (mode) {
            5 -> {
                // Mode 5 switches an IdCameraActivity from live preview to the captured image. It
                // hides the camera and frame overlay, shows the bitmap, keeps it in mCurBmp and
                // swaps the take controls for the confirm controls.
                val activity = target as IdCameraActivity
                activity.mDataBinding.cameraView.visibility = View.GONE
                activity.mDataBinding.ivResult.visibility = View.VISIBLE
                activity.mDataBinding.ivFrame.visibility = View.INVISIBLE
                activity.mDataBinding.ivResult.setImageBitmap(bitmap)
                activity.mCurBmp = bitmap
                activity.mDataBinding.llTakeControls.visibility = View.GONE
                activity.mDataBinding.llConfirmControls.visibility = View.VISIBLE
            }

            else -> {
                // target must be a TakePicCallback whose host is an ImgOcrTakePicActivity; the
                // crop screen is started from that host with the captured bitmap.
                ImgOcrCropActivity.start((target as TakePicCallback).host as ImgOcrTakePicActivity, bitmap)
            }
        }
    }

    /**
     * Delegates directly, without the forbidden, enabled and device checks that showSplashAd
     * applies.
     */
    override fun isAdAvailable(): Boolean {
        return (target as SplashAdProvider).isAdAvailable()
    }

    override fun showSplashAd(
        activity: ADBaseSplashActivity?,
        layout: FrameLayout?,
        splashUnitId: String?,
        relay: CallbackRelay
    ) {
        val config = AppConfigManager.getInstance()
        // All three must hold: ads are not forbidden for this activity, splash ads are enabled in
        // config, and the device passes the real-user check. If any one fails, relay.next() is
        // called instead, so the splash chain still advances without an ad.
        if (!config.isAdForbidden(activity) && config.isSplashAdEnabled() && DeviceCheckUtil.isRealUserDevice()) {
            (target as SplashAdProvider).showSplashAd(activity, layout, splashUnitId, relay)
            return
        }
        relay.next()
    }

    /**
     * Success, exception and finish each count down the mode-29 latch. Its count starts at 1, so
     * whichever arrives first releases any waiter, and later calls leave it at zero.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onException(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onFinished() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Mode 25 refreshes positions on a PictureSelectActivity target. Mode 26 and every other mode
     * open the preview on the owning PictureSelectActivity with the clicked position, using 0 from
     * the all-media fragment and 1 from the video fragment.
     */
    override fun onItemClick(position: Int, item: Any?) {
        when (mode) {
            25 -> {
                (target as PictureSelectActivity).refreshAllPosition()
            }

            26 -> {
                ((target as SelectAllFragment).activity as PictureSelectActivity).goPreview(0, position)
            }

            else -> {
                ((target as SelectVideoFragment).activity as PictureSelectActivity).goPreview(1, position)
            }
        }
    }

    /**
     * Mode 1 resolves a pay switch, 18 fills a plant list, 19 shows identification results, and
     * any other mode shows search results on a SearchActivity target.
     */
    override fun onResult(success: Boolean, msg: String?, ret: Any?) {
        when (mode) {
            1 -> {
                val key = AppSwitchApi.getCacheKey("getPaySwitch")
                val bean = ret as AppSwitchBean?
                var isPay = true
                if (bean != null) {
                    // A fresh bean is cached as JSON under the switch's key before it is used, so
                    // a later failed request can fall back to it. A value of 0 gives false; any
                    // other value, e.g. 1 or 2, gives true.
                    SPStaticUtils.put(key, GsonUtils.toJson(bean))
                    isPay = bean.value != 0
                } else {
                    // Without a bean, the last cached JSON decides instead; an empty cache keeps
                    // the default of true.
                    val cacheStr = SPStaticUtils.getString(key)
                    if (!TextUtils.isEmpty(cacheStr)) {
                        isPay = GsonUtils.fromJson(cacheStr, AppSwitchBean::class.java).value != 0
                    }
                }

                // The original success flag and message pass through unchanged alongside the
                // resolved Boolean; a null target makes this step a no-op.
                @Suppress("UNCHECKED_CAST")
                (target as IReqRetCallback<Boolean>?)?.onResult(success, msg, isPay)
            }

            18 -> {
                @Suppress("UNCHECKED_CAST")
                val list = ret as List<Any?>?
                if (success && list != null && list.size != 0) {
                    // Only a successful, non-empty list reaches the activity, which is given an
                    // empty list first and then the result. Failures and empty lists leave the
                    // current list as it was.
                    val activity = target as MyPlantActivity
                    MyPlantActivity.setResList(activity, ArrayList<Any?>())
                    MyPlantActivity.setResList(activity, list)
                }
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                val data = ret as List<Any?>?
                val activity = target as PlantIdentifyActivity
                //set progress 100%
                activity.mDataBinding.sbProgress.progress = 100
                // Identification ends here whatever the outcome: the identifying panel is hidden
                // and the result panel shown even when data is null.
                activity.mDataBinding.llIdentifying.setVisibility(View.GONE)
                activity.mDataBinding.llResult.setVisibility(View.VISIBLE)
                //show result
                if (data != null) {
                    // An empty list shows no candidates and stores no record.
                    PlantIdentifyActivity.getIdentifyAdapter(activity).setList(data as List<IcrDataRet>)
                    // Only the first candidate is saved, and only while the static isRecords flag
                    // is false.
                    if (!PlantIdentifyActivity.isRecords && data.isNotEmpty()) {
                        PlantIdentifyActivity.saveRecords(activity, data[0] as IcrDataRet)
                    }
                }
            }

            else -> {
                // Results are shown only for a successful response with at least one article;
                // otherwise the list and its visibility stay unchanged.
                val bean = ret as StkResSetBean?
                if (success && bean != null && bean.articleList.size != 0) {
                    val activity = target as SearchActivity
                    activity.adapter.setList(bean.articleList)
                    activity.mDataBinding.rvSearch.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onExposureChanged(progressView: ProgressBarView, progress: Float, fromUser: Boolean) {
        // Only user-driven changes move the exposure; programmatic progress updates are ignored,
        // and nothing is applied while mCameraOptions is null. The float progress is truncated to
        // Int and converted using the camera's minimum and maximum exposure correction and the
        // bar's maximum progress.
        if (fromUser) {
            val activity = target as CameraActivity
            if (activity.mCameraOptions != null) {
                val exposureCorrection = ProgressConvertUtil.progress2value(
                    progress.toInt(),
                    activity.mCameraOptions.getExposureCorrectionMinValue(),
                    activity.mCameraOptions.getExposureCorrectionMaxValue(),
                    progressView.getMaxProgress()
                )
                activity.mDataBinding.cameraView.setExposureCorrection(exposureCorrection)
            }
        }
    }

    /**
     * Mode 9 publishes a banner load result and 14 an interstitial load result. Other modes report
     * once to a GdtBannerAdapter's loader.
     */
    override fun onADReceive() {
        when (mode) {
            9 -> {
                AdLog.i("onADReceive")
                val loader = target as GdtBannerLoader
                if (loader.loadBridge != null) {
                    val bannerView: UnifiedBannerView? = loader.bannerView
                    // A new GdtBannerAd wraps the view only when one exists. Otherwise whatever
                    // bannerAd the loader already held, possibly null, is sent under key 50005.
                    if (bannerView != null) {
                        val bannerAd = GdtBannerAd()
                        bannerAd.bannerView = bannerView
                        loader.bannerAd = bannerAd
                    }
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60008)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, null)
                    dataBundle.put(50005, loader.bannerAd)
                    loader.loadBridge.apply(dataBundle)
                }
            }

            14 -> {
                AdLog.i("adn onADReceive")
                val loader = target as GdtInterstitialLoader
                // Nothing is reported without a loadBridge. An existing interstitial wrapper is
                // reused, so repeated receive events send the same object.
                if (loader.loadBridge == null) return
                if (loader.interstitial == null) {
                    val interstitial = GdtInterstitialAd()
                    interstitial.interstitialAd = loader.interstitialAd
                    loader.interstitial = interstitial
                }
                val dataBundle = SparseArray<Any?>()
                dataBundle.put(AdBridge.KEY_EVENT, 60008)
                dataBundle.put(AdBridge.KEY_RESULT_CLASS, null)
                dataBundle.put(50005, loader.interstitial)
                loader.loadBridge.apply(dataBundle)
            }

            else -> {
                val bannerAdapter = target as GdtBannerAdapter
                // callbackDone is shared with onNoAD, so only the first of a receive or no-ad
                // event reaches the loader and later ones are dropped.
                if (!bannerAdapter.callbackDone) {
                    bannerAdapter.callbackDone = true
                    val bannerView: UnifiedBannerView? = bannerAdapter.bannerView
                    val adLoader: GdtAdLoader = bannerAdapter.loader
                    if (bannerView != null) {
                        // Pricing is set before notifyAdSuccess. Client bidding takes the view's
                        // ECPM, clamped so that 150 becomes 150.0 and -1 becomes 0.0. Multi
                        // bidding takes the ECPM level, and any other loader sets no price. With
                        // no banner view, success is still reported, with no price.
                        if (adLoader.loaderImpl.isClientBidding()) {
                            val bidPrice = bannerAdapter.bannerView.getECPM()
                            bannerAdapter.setCpm(if (bidPrice > 0) bidPrice.toDouble() else 0.0)
                        } else if (adLoader.loaderImpl.isMultiBidding()) {
                            bannerAdapter.setCpmLevel(bannerAdapter.bannerView.getECPMLevel())
                        }
                    }
                    adLoader.loaderImpl.notifyAdSuccess(bannerAdapter, bannerAdapter.mGMAd)
                }
            }
        }
    }

    /**
     * 获取 Vivo OAID/VAID/AAID 等标识
     *
     * @param type 0 OAID, 1 VAID, 2 AAID, 3 UDID, 4 OAID状态, 5 GUID
     * @param pkg  需要访问的三方包名
     * @return 返回对应的标识，获取失败时返回null。
     */
    fun getVivoId(type: Int, pkg: String?): String? {
        var authCode: String? = null
        // Six content URIs are built up front. VAID, AAID and OAID status append the package name,
        // and a null pkg is written into the path as null by the string template.
        val oa = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID") // oaid
        val va = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_$pkg") //vaid
        val aa = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_$pkg") // aaid
        val abe = Uri.parse("content://com.vivo.abe.exidentifier/guid") // guid
        val udid = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID") // UDID
        val status =
            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_$pkg") // oaid status
        val uri: Uri
        // type selects the URI; any value outside 0 to 5 returns null before any query runs.
        when (type) {
            0 -> uri = oa
            1 -> uri = va
            2 -> uri = aa
            3 -> uri = udid
            4 -> uri = status
            5 -> uri = abe
            else -> return null
        }
        var client: Cursor? = null
        try {
            // target must be a Context; its ContentResolver queries the provider. Only the first
            // row's value column is read, so an empty cursor leaves authCode null.
            val context = target as Context
            val resolver = context.contentResolver
            client = resolver.query(uri, null, null, null, null)
            if (client != null) {
                if (client.moveToNext()) {
                    authCode = client.getString(client.getColumnIndex("value"))
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return")
            }
        } catch (exception: Exception) {
            // Any exception, such as target not being a Context or the value column being absent,
            // returns null; the finally block still closes the cursor first.
            Log.e("VMS_SDK_DB", "return cursor is error")
            return null
        } finally {
            if (client != null) {
                client.close()
            }
        }
        return authCode
    }

    /**
     * Synchronized on this instance, so two removals from the mode-6 route set never run at once.
     * Removing a route that is not present leaves the set unchanged.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Mode 11 wraps each ad data in a GdtNativeAd and sends the list to a GdtNativeLoader's
     * bridge; other modes build GdtNativeUnifiedAd wrappers for a GdtNativeUnifiedLoader. A null
     * list or a missing bridge sends nothing, while an empty list sends an empty result list.
     */
    override fun onADLoaded(list: List<NativeUnifiedADData>?) {
        when (mode) {
            11 -> {
                AdLog.i("onADLoaded native list = " + list + " list.size = " + (list?.size ?: 0))
                val loader = target as GdtNativeLoader
                if (loader.loadBridge == null || list == null) return
                val dataBundle = SparseArray<Any?>()
                dataBundle.put(AdBridge.KEY_EVENT, 60000)
                dataBundle.put(AdBridge.KEY_RESULT_CLASS, null)
                val data: MutableList<GdtNativeAd> = ArrayList(list.size)
                for (adData in list) {
                    val nativeAd = GdtNativeAd().also {
                        // Each wrapper starts unreleased and gets its own CallbackRelay, built
                        // with mode 11 around that wrapper.
                        it.released = false
                        it.eventRelay = CallbackRelay(it, 11)
                        it.adData = adData
                    }
                    data.add(nativeAd)
                }
                dataBundle.put(50015, data)
                loader.loadBridge.apply(dataBundle)
            }

            else -> {
                AdLog.i("onADLoaded native list = " + list + " list.size = " + (list?.size ?: 0))
                val loader = target as GdtNativeUnifiedLoader
                if (loader.loadBridge == null || list == null) {
                    return
                }
                val dataBundle = SparseArray<Any?>()
                val data: MutableList<GdtNativeUnifiedAd> = ArrayList(list.size)
                for (adData in list) {
                    val unifiedAd = GdtNativeUnifiedAd().also {
                        // Wraps the ads as mode 11 does, but each relay is built with mode 14. The
                        // SparseArray is keyed, so putting the list before the event code makes no
                        // difference.
                        it.released = false
                        it.eventRelay = CallbackRelay(it, 14)
                        it.adData = adData
                    }
                    data.add(unifiedAd)
                }
                dataBundle.put(50015, data)
                dataBundle.put(AdBridge.KEY_EVENT, 60000)
                dataBundle.put(AdBridge.KEY_RESULT_CLASS, null)
                loader.loadBridge.apply(dataBundle)
            }
        }
    }

    /**
     * Modes 9 and 16 delegate to the loaders' static notifyLoadFailed. Modes 11 and 14 wrap the
     * error in GdtAdError under key 50006 for the bridge. Other modes report a code and message to
     * the adapter's loader.
     */
    override fun onNoAD(adError: AdError?) {
        when (mode) {
            9 -> {
                AdLog.i("onNoAD adError = $adError")
                GdtBannerLoader.notifyLoadFailed(target as GdtBannerLoader, adError)
            }

            11 -> {
                AdLog.i("onNoAD adError = " + adError)
                val loader = target as GdtNativeLoader
                if (loader.loadBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60001)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, null)
                    dataBundle.put(50006, GdtAdError(adError))
                    loader.loadBridge.apply(dataBundle)
                }
            }

            14 -> {
                AdLog.i("adnOnError adError = $adError")
                val loader = target as GdtInterstitialLoader
                if (loader.loadBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60001)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, null)
                    dataBundle.put(50006, GdtAdError(adError))
                    loader.loadBridge.apply(dataBundle)
                }
            }

            16 -> {
                AdLog.i("onNoAD adError = $adError")
                GdtNativeUnifiedLoader.notifyLoadFailed(target as GdtNativeUnifiedLoader, adError)
            }

            else -> {
                val bannerAdapter = target as GdtBannerAdapter
                if (!bannerAdapter.callbackDone) {
                    bannerAdapter.callbackDone = true
                    // A null error is still reported, using code -1 and the default message, and
                    // callbackDone stops a later receive event from also reporting.
                    val errCode = (adError?.errorCode ?: -1)
                    val msg = (adError?.errorMsg ?: "位置错误")
                    bannerAdapter.loader.loaderImpl.notifyAdFailed(errCode, msg)
                }
            }
        }
    }

    override fun onRenderSuccess() {

    }

    override fun onRenderFail() {
    }

    override fun onVideoCached() {}

    override fun onADError(error: AdError?) {
        when (mode) {
            else -> {}
        }
    }

    override fun onADStatusChanged() {
        when (mode) {
            else -> {}
        }
    }

    /**
     * Modes 12 and 15 forward the exposure to the native wrapper's eventBridge when it is present.
     * Every other mode treats target as a GdtNativeAdapter.
     */
    override fun onADExposed() {
        when (mode) {
            12 -> {
                AdLog.i("onADExposed")
                val nativeAd: GdtNativeAd = target as GdtNativeAd
                if (nativeAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60009)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    nativeAd.eventBridge.apply(dataBundle)
                }
            }

            15 -> {
                AdLog.i("onADExposed")
                val nativeAd: GdtNativeUnifiedAd = target as GdtNativeUnifiedAd
                if (nativeAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60009)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    nativeAd.eventBridge.apply(dataBundle)
                }
            }

            else -> {
                (target as GdtNativeAdapter).notifyOnShowAd()
            }
        }
    }

    /**
     * Exposure, leave-application, click and close share one layout. Modes 9 and 14 reach the
     * wrapper held by the banner or interstitial loader and send a loader-side event code to its
     * eventBridge, doing nothing until that wrapper and bridge exist. Remaining modes send a
     * different code to the adapter's mGMAd.
     */
    override fun onADExposure() {
        when (mode) {
            9 -> {
                AdLog.i("onADExposure ")
                val bannerAd: GdtBannerAd? = (target as GdtBannerLoader).bannerAd
                if (bannerAd != null && bannerAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60009)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    bannerAd.eventBridge.apply(dataBundle)
                }
            }

            14 -> {
                AdLog.i("onADExposure")
                val interstitial: GdtInterstitialAd? = (target as GdtInterstitialLoader).interstitial
                if (interstitial != null && interstitial.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60009)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    interstitial.eventBridge.apply(dataBundle)
                }
            }

            else -> {
                val adapter = target as GdtBannerAdapter
                if (adapter.mGMAd != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 1008)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    adapter.mGMAd.apply(dataBundle)
                }
            }
        }
    }

    /**
     * Same routing as onADExposure; only the event codes differ.
     */
    override fun onADLeftApplication() {
        when (mode) {
            9 -> {
                AdLog.i("onADLeftApplication ")
                val bannerAd: GdtBannerAd? = (target as GdtBannerLoader).bannerAd
                if (bannerAd != null && bannerAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60012)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    bannerAd.eventBridge.apply(dataBundle)
                }
            }

            14 -> {
                AdLog.i("onADLeftApplication")
                val interstitial: GdtInterstitialAd? = (target as GdtInterstitialLoader).interstitial
                if (interstitial != null && interstitial.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60012)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    interstitial.eventBridge.apply(dataBundle)
                }
            }

            else -> {
                val adapter = target as GdtBannerAdapter
                if (adapter.mGMAd != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 1016)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    adapter.mGMAd.apply(dataBundle)
                }
            }
        }
    }

    /**
     * Besides the shared banner, interstitial and adapter routing, modes 12 and 15 let the native
     * wrappers handle the click through notifyClicked, and mode 21 notifies a GdtNativeAdapter.
     * Unlike onADExposed, other modes here land on GdtBannerAdapter.
     */
    override fun onADClicked() {
        when (mode) {
            9 -> {
                AdLog.i("onADClicked ")
                val bannerAd: GdtBannerAd? = (target as GdtBannerLoader).bannerAd
                if (bannerAd != null && bannerAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60004)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    bannerAd.eventBridge.apply(dataBundle)
                }
            }

            12 -> {
                AdLog.i("onADClicked")
                (target as GdtNativeAd).notifyClicked()
            }

            14 -> {
                AdLog.i("onADClicked")
                val interstitial: GdtInterstitialAd? = (target as GdtInterstitialLoader).interstitial
                if (interstitial != null && interstitial.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60004)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    interstitial.eventBridge.apply(dataBundle)
                }
            }

            15 -> {
                AdLog.i("onADClicked")
                (target as GdtNativeUnifiedAd).notifyClicked()
            }

            21 -> {
                (target as GdtNativeAdapter).notifyOnClickAd()
            }

            else -> {
                val adapter = target as GdtBannerAdapter
                if (adapter.mGMAd != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 1009)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    adapter.mGMAd.apply(dataBundle)
                }
            }
        }
    }

    /**
     * Same routing as onADExposure, with close event codes.
     */
    override fun onADClosed() {
        when (mode) {
            9 -> {
                AdLog.i("onADClosed ")
                val bannerAd: GdtBannerAd? = (target as GdtBannerLoader).bannerAd
                if (bannerAd != null && bannerAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60006)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    bannerAd.eventBridge.apply(dataBundle)
                }
            }

            14 -> {
                AdLog.i("onADClose")
                val interstitial: GdtInterstitialAd? = (target as GdtInterstitialLoader).interstitial
                if (interstitial != null && interstitial.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60006)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    interstitial.eventBridge.apply(dataBundle)
                }
            }

            else -> {
                val adapter = target as GdtBannerAdapter
                if (adapter.mGMAd != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 1014)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    adapter.mGMAd.apply(dataBundle)
                }
            }
        }
    }

    /**
     * There is no mode switch, so any instance receiving this must target a GdtInterstitialLoader.
     * Nothing is sent until its interstitial wrapper and eventBridge exist.
     */
    override fun onADOpened() {
        AdLog.i("onADOpened")
        val interstitial: GdtInterstitialAd? = (target as GdtInterstitialLoader).interstitial
        if (interstitial != null && interstitial.eventBridge != null) {
            val dataBundle = SparseArray<Any?>()
            dataBundle.put(AdBridge.KEY_EVENT, 60011)
            dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
            interstitial.eventBridge.apply(dataBundle)
        }
    }

    /**
     * Mode 10 forwards video start, resume, pause, click, error and completion to a
     * GdtNativeVideoAd and ignores init, loading, ready, loaded and stop. Other modes only log
     * through the GdtNativeVideoAdapter's tag, and for resume, pause, error and completion they do
     * nothing.
     */
    override fun onVideoInit() {
        when (mode) {
            10 -> {}
            else -> MediationApiLog.i((target as GdtNativeVideoAdapter).tag, "onVideoInit: ")
        }
    }

    override fun onVideoLoading() {
        when (mode) {
            10 -> {}
            else -> MediationApiLog.i((target as GdtNativeVideoAdapter).tag, "onVideoLoading: ")
        }
    }

    override fun onVideoReady() {
        when (mode) {
            10 -> {}
            else -> MediationApiLog.i((target as GdtNativeVideoAdapter).tag, "onVideoReady")
        }
    }

    override fun onVideoLoaded(videoDuration: Int) {
        when (mode) {
            10 -> {}
            else -> MediationApiLog.i((target as GdtNativeVideoAdapter).tag, "onVideoLoaded: ")
        }
    }

    override fun onVideoStart() {
        when (mode) {
            10 -> {
                AdLog.i("onVideoStart")
                val videoAd: GdtNativeVideoAd = target as GdtNativeVideoAd
                if (videoAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60018)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    videoAd.eventBridge.apply(dataBundle)
                }
            }

            else -> {
                MediationApiLog.i((target as GdtNativeVideoAdapter).tag, "onVideoStart")
            }
        }
    }

    override fun onVideoResume() {
        when (mode) {
            10 -> {
                AdLog.i("onVideoResume")
                val videoAd: GdtNativeVideoAd = target as GdtNativeVideoAd
                if (videoAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60020)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    videoAd.eventBridge.apply(dataBundle)
                }
            }

            else -> {}
        }
    }

    override fun onVideoPause() {
        when (mode) {
            10 -> {
                AdLog.i("onVideoPause")
                val videoAd: GdtNativeVideoAd = target as GdtNativeVideoAd
                if (videoAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60019)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    videoAd.eventBridge.apply(dataBundle)
                }
            }

            else -> {}
        }
    }

    override fun onVideoStop() {
        when (mode) {
            10 -> {}
            else -> MediationApiLog.i((target as GdtNativeVideoAdapter).tag, "onVideoStop")
        }
    }

    override fun onVideoClicked() {
        when (mode) {
            10 -> {
                AdLog.i("onVideoCompleted")
                (target as GdtNativeVideoAd).notifyVideoClicked()
            }

            else -> {
                MediationApiLog.i((target as GdtNativeVideoAdapter).tag, "onVideoClicked")
            }
        }
    }

    override fun onVideoError(adError: AdError?) {
        when (mode) {
            10 -> {
                AdLog.i("onVideoError adError = $adError")
                val videoAd: GdtNativeVideoAd = target as GdtNativeVideoAd
                if (videoAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60010)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    // The error travels under key 50006, the same key onNoAD uses for load
                    // failures.
                    dataBundle.put(50006, GdtAdError(adError))
                    videoAd.eventBridge.apply(dataBundle)
                }
            }

            else -> {}
        }
    }

    override fun onVideoCompleted() {
        when (mode) {
            10 -> {
                AdLog.i("onVideoCompleted")
                val videoAd: GdtNativeVideoAd = target as GdtNativeVideoAd
                if (videoAd.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60005)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    videoAd.eventBridge.apply(dataBundle)
                }
            }

            else -> {}
        }
    }

    /**
     * Mode 13 passes the reward map unchanged under key 50010 to a VideoBase's eventBridge. Other
     * modes ignore the map and report a verified reward to a GdtFullVideoAdapter's mGMAd: a true
     * flag plus the adapter's reward amount and name. Either path sends nothing when its bridge is
     * null.
     */
    override fun onReward(map: Map<String, Any>?) {
        when (mode) {
            13 -> {
                Log.d("AdLog", "onReward map = " + map)
                val videoBase: VideoBase = target as VideoBase
                if (videoBase.eventBridge != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 60007)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    dataBundle.put(50010, map)
                    videoBase.eventBridge.apply(dataBundle)
                }
            }

            else -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")
                val fullVideoAdapter: GdtFullVideoAdapter = target as GdtFullVideoAdapter
                if (fullVideoAdapter.mGMAd != null) {
                    val dataBundle = SparseArray<Any?>()
                    dataBundle.put(AdBridge.KEY_EVENT, 1018)
                    dataBundle.put(AdBridge.KEY_RESULT_CLASS, Void::class.java)
                    dataBundle.put(8017, true)
                    dataBundle.put(8018, fullVideoAdapter.getRewardAmount())
                    dataBundle.put(8019, fullVideoAdapter.getRewardName())
                    fullVideoAdapter.mGMAd.apply(dataBundle)
                }
            }
        }
    }

}
