/*
 * Robolectric tests for the many roles of CallbackDispatcher and AdEventDispatcher, each role
 * chosen by a target and an int mode or kind. Ad callbacks are checked through one recording
 * AdBridge: w puts it into an object's public bridge fields, and ev or on run a callback and
 * assert that one event with the expected code reached it. The other tests start real activities
 * and check views, static fields, stored preferences, network calls and frame bytes. Tests change
 * static singletons, which tearDown resets.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.util.SparseArray;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.blankj.utilcode.util.*;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.stark.camera.kit.height.*;
import com.stark.imgocr.*;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.more.entity.AboutItem;
import com.stark.picselect.fragment.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.IOException;
import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

import ads.callback.*;
import app.callback.CallbackDispatcher;
import app.constants.AppConstants;
import gdt.*;
import gdtbridge.*;
import mediation.*;
import net.*;
import okhttp3.*;
import okhttp3.Authenticator;
import okhttp3.EventListener;
import relay.CallbackRelay;
import stark.common.apis.SpeechApi;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.*;
import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;
import ui.*;

@RunWith(RobolectricTestRunner.class)
public class DispatcherRolesTest {
    /**
     * RobolectricTestRunner supplies this application, so activities, loopers, toasts and content
     * providers work on the JVM.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every event the bridge receives is appended here in order; ev compares the size before and
     * after each call.
     */
    private final List<SparseArray<Object>> got = new ArrayList<>();
    private final AdBridge bridge = got::add;
    /**
     * Code 5004 and message "no fill" come back later under keys 8014 and 8015, which proves the
     * error is forwarded unchanged.
     */
    private final AdError err = new AdError(5004, "no fill");
    /**
     * Two distinct ad data objects, so identity checks can tell which one a wrapped ad holds.
     */
    private final List<NativeUnifiedADData> two = List.of(new NativeUnifiedADData(), new NativeUnifiedADData());

    @Before
    public void setUp() {
        // The utility library needs the application before SPStaticUtils, PermissionUtils and the
        // file helpers used below can work.
        Utils.init(app);
    }

    @After
    public void tearDown() {
        // splashGate and networkAndHelpers change these static flags; resetting them keeps each
        // test independent of run order.
        AppConfigManager.getInstance().splashAdEnabled = false;
        AppConfigManager.getInstance().adForbidden = false;
        DeviceCheckUtil.realUserDevice = null;
    }

    // Code 0: the event is dropped (no bridge on the loader, ad or adapter).
    @Test
    public void callbackDispatcherAdEvents() {
        var bl = new GdtBannerLoader();
        var cb = cd(bl, 9);
        on(c(0), cb::onADReceive);
        // w wires the loader, and the banner view set next is the one the created ad is expected
        // to share.
        w(bl).bannerView = new UnifiedBannerView(10, "L1");
        // The click still gives 0 here and gives 60004 once bl.bannerAd is wired, so the test
        // expects clicks to go through the ad's bridge, not the loader's.
        on(c(60008, 0), cb::onADReceive, cb::onADClicked);
        assertSame(bl.bannerView, w(bl.bannerAd).bannerView);
        // The failure event carries the original AdError, wrapped in a GdtAdError, under key
        // 50006.
        assertSame(err, ((GdtAdError) ev(60001, () -> cb.onNoAD(err)).get(50006)).adError);
        on(c(60009, 60012, 60004, 60006), cb::onADExposure, cb::onADLeftApplication, cb::onADClicked, cb::onADClosed);

        var il = w(new GdtInterstitialLoader());
        var ci = cd(il, 14);
        // Opening gives 0 until il.interstitial is wired; afterwards the same callback gives
        // 60011.
        on(c(60008, 0), ci::onADReceive, ci::onADOpened);
        w(il.interstitial);
        on(c(60001, 60011, 60009, 60012, 60004, 60006), () -> ci.onNoAD(err), ci::onADOpened, ci::onADExposure,
                ci::onADLeftApplication, ci::onADClicked, ci::onADClosed);

        var cn = cd(w(new GdtNativeLoader()), 11);
        var cu = cd(w(new GdtNativeUnifiedLoader()), 16);
        // A null list gives no event.
        on(c(0), () -> cn.onADLoaded(null));
        // A two-item list gives one 60000 event whose key 50015 holds a list of wrapped ads; the
        // ad at index 1 is taken from it and wired.
        var na = w((GdtNativeAd) ((List<?>) ev(60000, () -> cn.onADLoaded(two)).get(50015)).get(1));
        var ua = w((GdtNativeUnifiedAd) ((List<?>) ev(60000, () -> cu.onADLoaded(two)).get(50015)).get(0));
        // Mode 11 yields ads with relay kind 11 and item 1 wrapping two.get(1); mode 16 yields
        // unified ads with relay kind 14.
        assertEquals(List.of(11, true, 14), List.of(na.eventRelay.kind, na.adData == two.get(1), ua.eventRelay.kind));
        on(c(60001, 60001, 60009, 60004, 60009, 60004), () -> cn.onNoAD(err), () -> cu.onNoAD(err),
                cd(na, 12)::onADExposed, cd(na, 12)::onADClicked, cd(ua, 15)::onADExposed, cd(ua, 15)::onADClicked);
        var cv = cd(w(new GdtNativeVideoAd()), 10);
        on(c(60018, 60020, 60019, 60005, 60004, 60010), cv::onVideoStart, cv::onVideoResume, cv::onVideoPause,
                cv::onVideoCompleted, cv::onVideoClicked, () -> cv.onVideoError(err));
        Map<String, Object> reward = Map.of("amount", 5);
        // The reward map is forwarded as the same object under key 50010.
        assertSame(reward, ev(60007, () -> cd(w(new gdt.VideoBase()), 13).onReward(reward)).get(50010));
        var fa = w(new GdtFullVideoAdapter());
        fa.rewardAmount = 5;
        var r = ev(1018, () -> cd(fa, 0).onReward(null));
        // onReward received null, yet 8018 is 5, so the amount comes from the adapter's
        // rewardAmount field; 8017 carries true.
        assertEquals(List.of(true, 5), List.of(r.get(8017), r.get(8018)));

        // mediation adapters: the first of load success and failure reports, then their own codes
        var ba = new GdtBannerAdapter();
        var bf = new GdtBannerAdapter();
        // Both adapters share one loader, so its result fields show which of their reports took
        // effect.
        bf.loader = ba.loader = new GdtAdLoader();
        // With client bidding on, the 250 given to the banner view comes back as getCpm 250.0 in
        // the assertion below.
        ba.loader.loaderImpl.clientBidding = true;
        ba.bannerView = new UnifiedBannerView(250, "L2");
        var cba = cd(ba, 0);
        // None of these four calls reaches the bridge, since no adapter is wired yet; they only
        // change the shared loader's state.
        on(c(0, 0, 0, 0), cba::onADReceive, () -> cba.onNoAD(err), () -> cd(bf, 0).onNoAD(null), cba::onADClicked);
        var ok = ba.loader.loaderImpl;
        // err carries 5004, so failCode -1 and its message must come from bf's onNoAD(null), while
        // loadedAd is ba.
        assertEquals(List.of(true, 250.0, -1, "位置错误"), List.of(ok.loadedAd == ba, ba.getCpm(), ok.failCode, ok.failMsg));
        var nad = w(new GdtNativeAdapter());
        w(ba);
        // Once wired, the adapters use 1000-range codes: exposure 1008, leaving the app 1016,
        // click 1009, close 1014, and the same 1008 and 1009 for the native adapter under modes 0
        // and 21.
        on(c(1008, 1016, 1009, 1014, 1008, 1009), cba::onADExposure, cba::onADLeftApplication, cba::onADClicked,
                cba::onADClosed, cd(nad, 0)::onADExposed, cd(nad, 21)::onADClicked);
    }

    @Test
    public void adEventDispatcherAdEvents() {
        var ib = new GdtInitBridge();
        // The init bridge needs a config object for onButtonClick; it is wired last so the first
        // click shows no event.
        ib.initConfig = new com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig();
        var rl = new gdtad.GdtRewardLoader();
        var ar = ae(rl, 16);
        on(c(0, 0), ar::onADLoad, () -> ae(ib, 0).onButtonClick(3));
        w(rl);
        // Loading and caching reach the bridge once rl is wired, but showing gives 0 until rl.ad
        // is wired too.
        on(c(60000, 60003, 0), ar::onADLoad, ar::onVideoCached, ar::onADShow);
        w(rl.ad);
        assertSame(err, ((gdtad.GdtAdError) ev(60001, () -> ar.onError(err)).get(50006)).adError);
        on(c(60002, 60004, 60006, 60005, 60007), ar::onADShow, ar::onADClick, ar::onADClose, ar::onVideoComplete,
                () -> ar.onReward(null));

        var jl = w(new gdtad.GdtInterstitialLoader());
        var ai = ae(jl, 13);
        // Receive and video-cached events carry the same object under key 50005.
        assertSame(ev(60008, ai::onADReceive).get(50005), ev(60003, ai::onVideoCached).get(50005));
        var a12 = ae(w(jl.ad), 12);
        // Kind 12 on the interstitial ad forwards video completion (60005) and error (60010) but
        // drops video start.
        on(c(60001, 60009, 60004, 60006, 60005, 60010, 0), () -> ai.onNoAD(err), ai::onADExposure, ai::onADClicked,
                ai::onADClosed, a12::onVideoComplete, () -> a12.onVideoError(err), a12::onVideoStart);

        var an = ae(w(new gdtad.GdtNativeLoader()), 9);
        // An empty list gives no event, just as a null list did under CallbackDispatcher.
        on(c(0), () -> an.onADLoaded(new ArrayList<>()));
        // Unlike the list under 50015 earlier, this 60000 event carries a single ad under 50005,
        // wrapping two.get(0), with relay kind 10.
        var gna = w((gdtad.GdtNativeAd) ev(60000, () -> an.onADLoaded(new ArrayList<>(two))).get(50005));
        assertEquals(List.of(10, true), List.of(gna.eventRelay.kind, gna.adData == two.get(0)));
        on(c(60001, 60009, 60004), () -> an.onNoAD(err), ae(gna, 10)::onADExposed, ae(gna, 10)::onADClicked);
        for (var a : List.of(ae(w(new gdtad.GdtNativeVideoAd()), 11), ae(w(new gdtad.GdtUnifiedVideoAd()), 14))) {
            // Both video ad classes map the six video callbacks to the same codes used for
            // GdtNativeVideoAd in the previous test.
            on(c(60018, 60020, 60019, 60005, 60004, 60010), a::onVideoStart, a::onVideoResume, a::onVideoPause,
                    a::onVideoCompleted, a::onVideoClicked, () -> a.onVideoError(err));
        }
        var ex = ae(w(new gdtad.GdtExpressAd()), 0);
        var af = ae(w(new GdtFullVideoBridge()), 0);
        // A null error gives no event from the full-video bridge, while the express ad forwards
        // its two-argument error as 60010.
        on(c(60010, 60005, 1026, 0), () -> ex.onVideoError(null, err), () -> ex.onVideoComplete(null),
                af::onVideoComplete, () -> af.onVideoError((AdError) null));
        // A real error gives 1021, with the code and message copied out under 8014 and 8015.
        var fe = ev(1021, () -> af.onVideoError(err));
        assertEquals(List.of(5004, "no fill"), List.of(fe.get(8014), fe.get(8015)));
        var eb = ae(w(new GdtNativeExpressBridge()), 0);
        var bb = ae(w(new GdtBannerBridge()), 21);
        on(c(1009, 1008, 1009, 1008), eb::onADClicked, eb::onADExposed, bb::onADClicked, bb::onADExposed);
        w(ib.initConfig);
        // Once the config is wired, button 3 sends 8212 with the index 3 under key 8095.
        assertEquals(3, ev(8212, () -> ae(ib, 0).onButtonClick(3)).get(8095));
    }

    @Test
    public void splashGate() {
        var splash = start(ADBaseSplashActivity.class);
        List<String> shown = new ArrayList<>();
        // Fake provider that is always available and records each placement id it is asked to
        // show.
        var gate = cd(new core.SplashAdProvider() {
            public boolean isAdAvailable() { return true; }
            public void showSplashAd(ADBaseSplashActivity a, FrameLayout l, String id, CallbackRelay r) { shown.add(id); }
        }, 0);
        var cfg = AppConfigManager.getInstance();
        // This relay counts each time the gate moves on instead of showing an ad.
        var relay = new CallbackRelay(null, 0);
        // Splash ads are disabled by default, so "off" is refused.
        gate.showSplashAd(splash, null, "off", relay);
        cfg.splashAdEnabled = true;
        DeviceCheckUtil.realUserDevice = true;
        gate.showSplashAd(splash, null, "on", relay);
        DeviceCheckUtil.realUserDevice = false;
        // Not a real user device, so "emulator" is refused.
        gate.showSplashAd(splash, null, "emulator", relay);
        DeviceCheckUtil.realUserDevice = true;
        cfg.adForbidden = true;
        // adForbidden blocks the ad even on a real device with splash enabled.
        gate.showSplashAd(splash, null, "forbidden", relay);
        ae(splash, 0).goToMain();
        var main = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        // Only "on" is shown. The three refusals advance the relay once each, giving 3, and
        // goToMain starts MainActivity and finishes the splash.
        assertEquals(List.of(true, List.of("on"), 3, MainActivity.class.getName(), true),
                List.of(gate.isAdAvailable(), shown, relay.nextCount, main, splash.isFinishing()));
    }

    @Test
    public void cameraKit() throws Exception {
        var alt = start(AltimeterDefActivity.class);
        // Expected drawable colours, indexed by AltimeterStep ordinal.
        int[] colors = {0xFF8BC34A, 0xFF795548, 0xFF03A9F4};
        for (AltimeterStep s : AltimeterStep.values()) {
            cd(alt, 0).onStepChanged(s);
            assertEquals(colors[s.ordinal()], ((ColorDrawable) alt.mDataBinding.ivStep.getDrawable()).getColor());
        }

        var id = start(com.stark.camera.kit.id.IdCameraActivity.class);
        var shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A captured bitmap swaps the screen from taking to confirming: it is kept as mCurBmp and
        // shown, the camera goes GONE, the frame INVISIBLE and the take controls GONE.
        cd(id, 5).onBitmapReady(shot);
        var b = id.mDataBinding;
        assertEquals(List.of(shot, shot, View.GONE, View.VISIBLE, View.INVISIBLE, View.GONE, View.VISIBLE),
                List.of(id.mCurBmp, ((BitmapDrawable) b.ivResult.getDrawable()).getBitmap(), b.cameraView.getVisibility(),
                        b.ivResult.getVisibility(), b.ivFrame.getVisibility(), b.llTakeControls.getVisibility(),
                        b.llConfirmControls.getVisibility()));

        // exposure: only user drags count; with the camera open, 75 of 100 maps onto its -3..3
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Registers a camera and a recording profile with the shadows so CameraView can open a
        // camera under Robolectric.
        ShadowCamcorderProfile.addProfile(0, 0, ShadowCamcorderProfile.createProfile(0, 0, 2, 2, 1000, 30, 640, 480, 3, 64, 44100, 1));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        var cam = start(com.stark.camera.kit.filter.CameraActivity.class);
        var view = cam.mDataBinding.cameraView;
        var bar = new widget.ProgressBarView(cam);
        // A width of 100 makes the touch x below equal to a percentage.
        bar.layout(0, 0, 100, 10);
        bar.setOnProgressChangedListener(cd(cam, 0));
        view.open();
        // Camera options arrive asynchronously after open; the exposure range is known only after
        // that.
        waitFor(() -> cam.mCameraOptions != null);
        // A programmatic setProgress leaves the correction at 0.
        bar.setProgress(20);
        assertEquals(0f, view.getExposureCorrection(), 0);
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 75, 5, 0));
        // 75 of 100 along -3..3 is -3 + 0.75 × 6 = 1.5.
        assertEquals(1.5f, view.getExposureCorrection(), 1e-4);
    }

    @Test
    public void ocrKit() {
        var ocr = start(ImgOcrTakePicActivity.class);
        var pic = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // Mode 3 turns the callback's bitmap into a crop screen start, with the bitmap handed over
        // in ImgOcrCropActivity.sBitmap.
        cd(new ocr.TakePicCallback(ocr), 3).onBitmapReady(pic);
        var next = shadowOf(ocr).getNextStartedActivity().getComponent().getClassName();
        assertEquals(List.of(ImgOcrCropActivity.class.getName(), true), List.of(next, ImgOcrCropActivity.sBitmap == pic));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The permission is already granted, so the request takes the granted path: the camera is
        // marked ready and the activity stays open.
        PermissionUtils.permission(Manifest.permission.CAMERA).callback(ae(ocr, 0)).request();
        assertEquals(List.of(true, false), List.of(ocr.cameraReady, ocr.isFinishing()));
        ae(ocr, 0).onDenied();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // Denial shows the ocr_permission_denied toast and finishes the activity.
        assertEquals(List.of(app.getString(R.string.ocr_permission_denied), true), List.of(toast.getText(), ocr.isFinishing()));
    }

    @Test
    public void pictureSelectAndMoreKits() {
        var ps = start(com.stark.picselect.activity.PictureSelectActivity.class);
        var all = new SelectAllFragment();
        var vid = new SelectVideoFragment();
        var pho = new SelectPhotoFragment();
        ps.getSupportFragmentManager().beginTransaction().add(all, "a").add(vid, "v").add(pho, "p").commitNow();
        List<Object> seen = new ArrayList<>();
        // Four clicks through different roles; after each, the activity's refresh count, preview
        // tab and preview position are recorded.
        for (Runnable click : new Runnable[]{() -> cd(ps, 25).onItemClick(3, null), () -> cd(all, 26).onItemClick(4, null),
                () -> cd(vid, 27).onItemClick(5, null), () -> ae(pho, 0).onSelectedPhoto(6, new com.stark.picselect.entity.SelectMediaEntity("u", "p"))}) {
            click.run();
            seen.addAll(List.of(ps.positionRefreshes, ps.previewTab, ps.previewPosition));
        }
        // The count stays 1 after the first click; later clicks set tabs 0, 1 and 2 for all, video
        // and photo, with positions 4, 5 and 6.
        assertEquals(List.of(1, -1, -1, 1, 0, 4, 1, 1, 5, 1, 2, 6), seen);

        var more = start(CommonMoreInfoActivity.class);
        var about = new com.stark.more.about.DefAboutItemAdapter();
        about.setList(List.of(new AboutItem("Version"), new AboutItem("Privacy"), new AboutItem("Terms")));
        var rv = new RecyclerView(more);
        rv.setLayoutManager(new LinearLayoutManager(more));
        rv.setAdapter(about);
        more.setContentView(rv);
        // Lays out at 480×800 so all three rows exist as children.
        layout(rv);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvAboutTitle)).getText().toString());
            rows.add(rv.getChildAt(i).findViewById(R.id.vAboutDivider).getVisibility());
        }
        ae(more, 0).onLeftClick(null);
        rows.add(more.isFinishing());
        // Every divider is visible except the last row's, which is INVISIBLE; the left click
        // finishes the screen.
        assertEquals(List.of("Version", View.VISIBLE, "Privacy", View.VISIBLE, "Terms", View.INVISIBLE, true), rows);
    }

    @Test
    public void appSwitchesCacheAndForward() {
        List<String> told = new ArrayList<>();
        IReqRetCallback<Boolean> caller = (ok, msg, v) -> told.add(ok + " " + msg + " " + v);
        // One key is the cache key for the pay switch and one is built for the free-use switch,
        // matching the two roles below.
        String[] keys = {AppSwitchApi.getCacheKey("getPaySwitch"), AppSwitchApi.buildKey("getFreeNumUseSwitch")};
        List<IReqRetCallback<Object>> roles = List.of(cd(caller, 1), ae(caller, 1));
        for (int i = 0; i < 2; i++) {
            // With the cache removed, the first failure finds nothing stored.
            SPStaticUtils.remove(keys[i]);
            roles.get(i).onResult(false, "down", null);
            roles.get(i).onResult(true, "ok", new AppSwitchBean());
            roles.get(i).onResult(false, "down", null);
            assertTrue(SPStaticUtils.getString(keys[i]).contains("\"value\":0"));
        }
        // Each role follows the same trace: a failure before caching forwards true, a success with
        // a fresh bean stores value 0 and forwards false, and a later failure forwards the cached
        // false. The message is passed through unchanged.
        assertEquals(Collections.nCopies(2, List.of("false down true", "true ok false", "false down false")),
                List.of(told.subList(0, 3), told.subList(3, 6)));
    }

    @Test
    public void gesturesAndViews() throws Exception {
        var host = start(CommonMoreInfoActivity.class);
        var root = new FrameLayout(host);
        host.setContentView(root);
        // player: single tap toggles the controls unless dragging; double tap while playing pauses
        var jz = new cn.jzvd.JzvdStd(host);
        root.addView(jz);
        // Starts playback, so the taps below act on a playing video.
        jz.togglePlay();
        var tap = new MultiGestureListener(0, jz);
        tap.onSingleTapConfirmed(null);
        jz.mChangePosition = true;
        tap.onSingleTapConfirmed(null);
        tap.onDoubleTap(null);
        // The double tap leaves the player paused and the start button INVISIBLE.
        assertEquals(List.of(View.INVISIBLE, cn.jzvd.Jzvd.STATE_PAUSE), List.of(jz.startButton.getVisibility(), jz.state));
        jz.togglePlay();
        var dialog = new Dialog(host);
        dialog.setOnCancelListener(new VideoCancelListener(jz));
        dialog.show();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        // Cancelling the dialog resets the player to STATE_NORMAL, clears CURRENT_JZVD and
        // detaches the view from its parent.
        assertEquals(List.of(false, cn.jzvd.Jzvd.STATE_NORMAL, false, false),
                List.of(dialog.isShowing(), jz.state, cn.jzvd.Jzvd.CURRENT_JZVD != null, jz.getParent() != null));

        // wheel: a downward fling runs InertiaTimerTask to the first item
        var wheel = new com.contrarywind.view.WheelView(host, null);
        // Kind 25 makes LanguageAdapter a plain wheel adapter over its data list, here 20 labels.
        var items = new wheel.LanguageAdapter(25);
        for (int i = 0; i < 20; i++) items.data.add("L" + i);
        wheel.setAdapter(items);
        wheel.setCyclic(false);
        // Starts at the last index, 19, without wrap-around, so a fling toward the top has to stop
        // at 0.
        wheel.setCurrentItem(19);
        root.addView(wheel, new FrameLayout.LayoutParams(300, 600));
        var photo = new ImageView(host);
        photo.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        root.addView(photo, new FrameLayout.LayoutParams(200, 200));
        layout(root);
        // A positive velocity of 3000 on the y axis is a downward fling.
        new MultiGestureListener(wheel).onFling(null, null, 0, 3000);
        // mFuture is set while the inertia task runs and cleared when it ends, which waitFor polls
        // for.
        assertNotNull(wheel.mFuture);
        waitFor(() -> wheel.mFuture == null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, wheel.getCurrentItem());

        // photo: long press reaches the long-click listener; zoom in stops at mMaxScale 3, zoom out applies
        List<View> pressed = new ArrayList<>();
        var attacher = new com.github.chrisbanes.photoview.PhotoViewAttacher(photo);
        attacher.mLongClickListener = pressed::add;
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling one second passes the long-press timeout, so the listener fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (float f : new float[]{1.5f, 1.5f, 1.5f, 1.5f, 0.5f}) ae(attacher, 0).zoomImage(f, 0, 0);
        // 1.5 × 1.5 × 1.5 × 0.5 = 1.6875: the scale reaches 3.375 and stays above 3, so the fourth
        // 1.5 is refused and the 0.5 still applies.
        assertEquals(1.6875f, attacher.getScale(), 1e-4);
        // Kind 0 over a list of three gives "" for the indexes -1 and 3, outside 0..2.
        var abc = ae(new ArrayList<>(List.of("a", "b", "c")), 0);
        assertEquals(List.of(List.of(photo), attacher.mSuppMatrix, "", "a", "c", ""), List.of(pressed, photo.getImageMatrix(),
                abc.getItemAt(-1), abc.getItemAt(0), abc.getItemAt(2), abc.getItemAt(3)));
    }

    // The vendor's id provider: the id is named after the path; UDID has no row.
    public static class VivoIds extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            var c = new MatrixCursor(new String[]{"value"});
            // Builds a one-column cursor whose single row is "id-" plus the last path segment, or
            // an empty cursor for that segment.
            if (!uri.getLastPathSegment().equals("UDID")) c.addRow(new Object[]{"id-" + uri.getLastPathSegment()});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void networkAndHelpers() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        // AdEventDispatcher kind 0 serves as the listener factory that returns the wrapped
        // listener.
        var client = new OkHttpClient.Builder().eventListenerFactory(ae(new EventListener() {
            public void callStart(Call call) { events.add("start"); }
            public void callFailed(Call call, IOException e) { events.add("failed"); }
        }, 0)).build();
        // Nothing listens on port 1 at loopback, so the call fails and the listener records start,
        // then failed.
        assertThrows(IOException.class, () -> client.newCall(new Request.Builder().url("http://127.0.0.1:1/").build()).execute());

        var routes = new CallbackDispatcher(6);
        var addr = new Address("h", 80, Dns.SYSTEM, javax.net.SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, List.of(Protocol.HTTP_1_1), List.of(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        // Mode 6 owns a set of routes, exposed as target.
        @SuppressWarnings("unchecked") var set = (Set<Route>) routes.target;
        for (int port = 80; port < 82; port++) set.add(new Route(addr, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("h", port)));
        // okhttp Route equality is by value, so a new equal Route removes port 80 and leaves only
        // port 81.
        routes.removeRoute(new Route(addr, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("h", 80)));

        var writer = new FrameWriter(3);
        new ResetFrameHandler().handle(writer);
        // Bytes read as: length 4 (so no extra), type 3, flags 0, stream 3, error code 5.
        assertArrayEquals(new byte[]{0, 0, 4, 3, 0, 0, 0, 0, 3, 0, 0, 0, 5}, writer.out.toByteArray());

        var task = new CallbackDispatcher(29);
        var latch = (CountDownLatch) task.target;
        // onException on another thread counts the latch down. The later onSuccess and onFinished
        // must leave the count at 0.
        new Thread(() -> task.onException(new Exception("x"))).start();
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        task.onSuccess(null);
        task.onFinished();

        // Registers the test provider under the authority that the id lookups query.
        Robolectric.setupContentProvider(VivoIds.class, "com.vivo.vms.IdProvider");
        // Mode 0 with the application as target answers getVivoId; asserted below for types 0, 1,
        // 4 and the types that give null.
        var ids = cd(app, 0);

        var speech = new SpeechKeyCallback();
        List<String> said = new ArrayList<>();
        speech.api = new SpeechApi();
        speech.callback = (D1.ResultCallback) (ok, msg, data) -> said.add(ok + " " + msg + " " + data);
        speech.language = "en";
        var key = new KmKeyInfo();
        key.api_key = "K";
        key.api_secret = "S";
        // A key result stores secret S on the api, yet the callback still reports failure for "en"
        // in mode 0.
        speech.onResult(true, "ok", key);
        speech.onResult(false, "no key", null);

        // Clears the singleton so getInstance builds a fresh one, kind 0, around an LRU cache.
        AdEventDispatcher.instance = null;
        var shared = AdEventDispatcher.getInstance();
        var cache = (MemoryLruCache) shared.getTarget();
        // The cache counts size in bytes, so a 108-byte value gives size 108 against a limit of
        // maxMemory / 8.
        cache.put("b", new byte[108]);
        int before = AppConstants.defaultBuffer.size();
        // Writing 13 bytes grows the shared buffer by exactly 13 from its size just before.
        AppConstants.defaultBuffer.write(new byte[13]);
        assertEquals(Arrays.asList(List.of("start", "failed"), 1, 81, 0L,
                        "id-OAID", "id-VAID_p", "id-OAIDSTATUS_p", null, null, null, null,
                        "S", List.of("false speech service not available (en, mode 0) null", "false no key null"),
                        true, 0, (int) (Runtime.getRuntime().maxMemory() / 8), 108, "<abc>", before + 13),
                Arrays.asList(events, set.size(), set.iterator().next().socketAddress().getPort(), latch.getCount(),
                        ids.getVivoId(0, "p"), ids.getVivoId(1, "p"), ids.getVivoId(4, "p"), ids.getVivoId(3, "p"),
                        ids.getVivoId(5, "p"), ids.getVivoId(9, "p"), cd("x", 0).getVivoId(0, "p"),
                        SpeechApi.getKeySecret((SpeechApi) speech.api).secret, said,
                        shared == AdEventDispatcher.getInstance(), shared.getKind(), cache.maxSize(), cache.size(),
                        ae("abc", 27).toString(), AppConstants.defaultBuffer.toByteArray().length));
    }

    @Test
    public void stripPaddingProtocolError() throws Exception {
        // With flag 8 one pad-length byte comes off first: 10 − 1 − 3 = 6 and 10 − 1 − 9 = 0. With
        // flags 0, 10 − 3 = 7.
        assertEquals(List.of(6, 7, 0), List.of(Http2Frames.stripPadding(10, 8, 3), Http2Frames.stripPadding(10, 0, 3),
                Http2Frames.stripPadding(10, 8, 9)));
        // Padding 10 exceeds the 9 bytes left after the pad-length byte and is rejected.
        var e = assertThrows(IOException.class, () -> Http2Frames.stripPadding(10, 8, 10));
        assertEquals("PROTOCOL_ERROR padding 10 > remaining length 9", e.getMessage());
    }

    /** Runs r: one event with this code (key -99999987) reaches the bridge, or none for code 0. */
    private SparseArray<Object> ev(int code, Runnable r) {
        int n = got.size();
        r.run();
        // The expected list is compared with the actual one, so a count mismatch and a wrong code
        // both fail in one assertion.
        assertEquals(code == 0 ? List.of(n) : List.of(n + 1, code),
                code == 0 ? List.of(got.size()) : List.of(got.size(), got.get(n).get(-99999987)));
        return code == 0 ? null : got.get(n);
    }

    private void on(int[] codes, Runnable... rs) {
        // Pairs codes[i] with rs[i] in order; a codes array shorter than rs throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < rs.length; i++) ev(codes[i], rs[i]);
    }

    private static int[] c(int... codes) {
        return codes;
    }

    /** Wires every bridge field of o to the recording bridge. */
    private <T> T w(T o) {
        try {
            // Only public fields, inherited ones included, whose declared type is exactly AdBridge
            // are set.
            for (var f : o.getClass().getFields()) if (f.getType() == AdBridge.class) f.set(o, bridge);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return o;
    }

    private static CallbackDispatcher cd(Object target, int mode) {
        return new CallbackDispatcher(target, mode);
    }

    private static AdEventDispatcher ae(Object target, int kind) {
        return new AdEventDispatcher(target, kind);
    }

    private static <T extends Activity> T start(Class<T> c) {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void layout(View v) {
        // Exact 480×800 specs give every child a fixed size, so positions do not depend on the
        // host screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, for about 5 s in all, idling the main looper each
        // time so posted work can run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
