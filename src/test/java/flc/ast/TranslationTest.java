/*
 * Tests the translation screen reached from the text-recognition result: open() puts the text in
 * WordIdentifyActivity's static filePath, taps translate and builds TranslationActivity from the
 * started intent. Results are cached in SPStaticUtils under an MD5 of
 * "translate:<text>-AUTO-<target>", which key() recomputes. serviceDown swaps CallbackDispatcher's
 * target for a TranslateApi that records each request in asked and fails, showing whether a result
 * came from the cache. Language dialogs hold a WheelView that the helpers drive with synthetic
 * touch events.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPStaticUtils;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.stark.translator.util.LanUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.callback.CallbackDispatcher;
import app.callback.TranslateApi;
import flc.ast.activity.TranslationActivity;
import flc.ast.activity.WordIdentifyActivity;
import stark.common.basic.utils.MD5Utils;
import stark.common.other.LanCode;

/** The translation screen opened from the text-recognition result, its language wheel and cache. */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> asked = new ArrayList<>();

    @Before
    public void freshProcess() throws Exception {
        // Statics survive between tests in one sandbox; a new process starts with none of them.
        Field lan = TranslationActivity.class.getDeclaredField("mCurSelLanCode");
        lan.setAccessible(true);
        // Static field, so the receiver is null; EN is the target a new process would start with.
        lan.set(null, LanCode.EN);
        CallbackDispatcher.instance = null;
        SPStaticUtils.clear();
    }

    /** The user recognised text, then taps "Translate" on the result screen. */
    private TranslationActivity open(String recognised) {
        WordIdentifyActivity.fileUrl = "";
        WordIdentifyActivity.filePath = recognised;
        WordIdentifyActivity word = Robolectric.buildActivity(WordIdentifyActivity.class).setup().get();
        word.findViewById(R.id.llTrans).performClick();
        Intent next = shadowOf(word).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), next.getComponent().getClassName());
        TranslationActivity ac = Robolectric.buildActivity(TranslationActivity.class, next).setup().get();
        // Idles so that the translation started while the screen opens can deliver its result.
        ShadowLooper.idleMainLooper();
        return ac;
    }

    private static String text(TranslationActivity ac, int id) {
        return ((TextView) ac.findViewById(id)).getText().toString();
    }

    /** A service that records what it is asked and cannot answer. */
    private void serviceDown() {
        // Each request is logged as "text>TARGET", e.g. "green>EN", then answered as a failure
        // carrying "service unavailable".
        CallbackDispatcher.getInstance().target = (TranslateApi) (owner, t, from, to, cb) -> {
            asked.add(t + ">" + to);
            cb.onResult(false, "service unavailable", null);
        };
    }

    private static String key(String text, LanCode to) {
        // name() gives the enum constant, e.g. EN, while the source part is always AUTO here.
        return MD5Utils.strToMd5By32("translate:" + text + "-AUTO-" + to.name());
    }

    private static WheelView openWheel(TranslationActivity ac, int label) {
        ac.findViewById(label).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.wv_time_language);
    }

    private static Dialog languageDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void tapInDialog(int id) {
        languageDialog().findViewById(id).performClick();
    }

    /** utilcode's toast shows its text in a custom view. */
    private static String toastText() {
        // Returns null when no toast was shown, so the blank case can assert that nothing
        // appeared. Plain toast text is tried first, then the message view of utilcode's custom
        // layout.
        ShadowLooper.idleMainLooper();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null && !s.isEmpty()) return s;
        TextView tv = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return tv == null ? null : tv.getText().toString();
    }

    /** Drags the wheel upwards a few pixels at a time until the wanted language is in the centre. */
    private static void dragTo(WheelView wheel, String wanted) {
        // Moves the touch up 3 px per step, at most 99 steps, and stops once the centred item is
        // the wanted one. Steps 200 ms apart and a release 30 s after the start slow the gesture,
        // so the wheel is released where it stands rather than being flung further.
        long t0 = SystemClock.uptimeMillis();
        float y = 300f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 100f, y, 0));
        for (int i = 1; i < 100 && !wanted.equals(wheel.getAdapter().getItem(wheel.getCurrentItem())); i++) {
            y -= 3f;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 200L, MotionEvent.ACTION_MOVE, 100f, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 30000L, MotionEvent.ACTION_UP, 100f, y, 0));
    }

    private static void drag(WheelView wheel, float... ys) {
        long t0 = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first point is DOWN, the last UP and the ones between are MOVE. With 300, 290,
            // 270, 240, 200 the touch travels 100 px in 40 ms, a quick gesture the fling test
            // relies on.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t0, t0 + i * 10L, action, 100f, ys[i], 0);
            wheel.dispatchTouchEvent(e);
            // recycle hands each event back to MotionEvent's pool once the wheel has consumed it.
            e.recycle();
        }
    }

    // Opening the screen translates the recognised text from AUTO into English.
    @Test
    public void translatesOnOpen() {
        TranslationActivity ac = open("我爱花");
        ProgressDialog progress = null;
        // Keeps the last ProgressDialog shown. It must carry the translating message and be
        // dismissed once the result arrives.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) progress = (ProgressDialog) d;
        }
        assertEquals(ac.getString(R.string.translating), shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());
        assertEquals("我爱花", text(ac, R.id.tvSource));
        assertEquals("I love flower", text(ac, R.id.tvResult));
        assertEquals("Auto detect", text(ac, R.id.sourceHintTv));
        assertEquals("English", text(ac, R.id.targetHintTv));
    }

    // The answer is stored under the md5 key; the next identical request never reaches the service.
    @Test
    public void secondRequestComesFromCache() {
        open("thank you beautiful rose");
        String cached = SPStaticUtils.getString(key("thank you beautiful rose", LanCode.EN));
        // The cached value is JSON in which the quoted text appears.
        assertTrue(cached, cached.contains("\"thank you beautiful rose\""));

        serviceDown();
        // The service now fails, yet the same text gets its result and asked stays empty, so the
        // answer came from the cache.
        TranslationActivity again = open("thank you beautiful rose");
        assertEquals("thank you beautiful rose", text(again, R.id.tvResult));
        assertTrue(asked.isEmpty());
    }

    // The target label opens the wheel of offered languages; confirm sets it and translates again.
    @Test
    public void choosesLanguageOnWheel() {
        TranslationActivity ac = open("我爱花");
        WheelView wheel = openWheel(ac, R.id.targetHintTv);
        WheelAdapter<?> adapter = wheel.getAdapter();
        List<LanCode> offered = LanUtil.getLanguageList();
        assertEquals(offered.size(), adapter.getItemsCount());
        for (int i = 0; i < offered.size(); i++) {
            assertEquals(offered.get(i).getName(), adapter.getItem(i));
        }
        // The wheel opens centred on Japanese even though the current target is English.
        assertEquals("Japanese", adapter.getItem(wheel.getCurrentItem()));
        dragTo(wheel, "French");
        assertEquals("French", adapter.getItem(wheel.getCurrentItem()));

        tapInDialog(R.id.tv_confirm);
        assertFalse(languageDialog().isShowing());
        assertEquals("French", text(ac, R.id.targetHintTv));
        assertEquals("je amour fleur", text(ac, R.id.tvResult));

        // The source label: cancel keeps everything; confirm writes into the source text.
        openWheel(ac, R.id.sourceHintTv);
        tapInDialog(R.id.tv_cancel);
        assertFalse(languageDialog().isShowing());
        assertEquals("Auto detect", text(ac, R.id.sourceHintTv));
        openWheel(ac, R.id.sourceHintTv);
        tapInDialog(R.id.tv_confirm);
        assertEquals("French", text(ac, R.id.sourceHintTv));
        assertEquals("je amour fleur", text(ac, R.id.tvSource));
    }

    // Swap exchanges labels and texts; copy puts the trimmed result on the clipboard; back closes.
    @Test
    public void swapsCopiesAndCloses() {
        // The trailing newline is dropped from the result but kept in the source, so after the
        // swap tvResult holds "hello\n". Copy then puts the trimmed "hello" on the clipboard.
        TranslationActivity ac = open("hello\n");
        assertEquals("hello", text(ac, R.id.tvResult));
        ac.findViewById(R.id.ivChange).performClick();
        assertEquals("English", text(ac, R.id.sourceHintTv));
        assertEquals("Auto detect", text(ac, R.id.targetHintTv));
        assertEquals("hello", text(ac, R.id.tvSource));
        assertEquals("hello\n", text(ac, R.id.tvResult));

        ac.findViewById(R.id.copyIv).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", cm.getText().toString());
        assertEquals(ac.getString(R.string.copy_success), toastText());

        ac.findViewById(R.id.cionIv).performClick();
        assertTrue(ac.isFinishing());
    }

    // Rules: blank text sends nothing; a failure closes the dialog with its message; nothing to copy.
    @Test
    public void blankAndFailedTranslations() {
        serviceDown();
        // Empty text sends no request and opens no dialog, and copy then sets no clip and shows no
        // toast.
        TranslationActivity blank = open("");
        assertTrue(asked.isEmpty());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        blank.findViewById(R.id.copyIv).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = (ClipboardManager) blank.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(cm.hasPrimaryClip());
        assertNull(toastText());

        // A failing request runs once, leaves the result empty, dismisses the dialog and shows the
        // service message. Nothing is cached, so the lookup returns the default "".
        TranslationActivity failed = open("rose");
        assertEquals(1, asked.size());
        assertEquals("", text(failed, R.id.tvResult));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("service unavailable", toastText());
        assertEquals("", SPStaticUtils.getString(key("rose", LanCode.EN)));
    }

    // Rules: the key holds the target language, and an empty cached value is a miss.
    @Test
    public void cacheKeyAndEmptyEntry() {
        open("rose");
        // An empty cached value counts as a miss, so "green" reaches the service as "green>EN".
        SPStaticUtils.put(key("green", LanCode.EN), "");
        serviceDown();
        open("green");
        assertEquals("[green>EN]", asked.toString());

        TranslationActivity rose = open("rose");
        openWheel(rose, R.id.targetHintTv);
        // The Japanese request fails, and the earlier result "rose" stays on screen.
        tapInDialog(R.id.tv_confirm); // Japanese, not cached
        assertEquals("[green>EN, rose>JP]", asked.toString());
        assertEquals("rose", text(rose, R.id.tvResult));
    }

    // Rules: a fling scrolls the wheel on its own until it stops; the wheel does not wrap past the end.
    @Test
    public void wheelFlingStopsAtLastLanguage() throws Exception {
        TranslationActivity ac = open("花");
        WheelView wheel = openWheel(ac, R.id.targetHintTv);
        drag(wheel, 300f, 290f, 270f, 240f, 200f);
        // mFuture is non-null while the wheel scrolls on its own. The loop polls up to 500 times,
        // 10 ms apart, so it waits about five seconds at most.
        for (int i = 0; i < 500 && wheel.mFuture != null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertNull(wheel.mFuture);
        tapInDialog(R.id.tv_confirm);
        assertEquals("Arabic", text(ac, R.id.targetHintTv));
        assertEquals("زهرة", text(ac, R.id.tvResult));
    }
}
