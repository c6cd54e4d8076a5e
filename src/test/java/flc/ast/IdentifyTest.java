/*
 * Runs the picture picker and the identification screens under Robolectric, end to end. A fake
 * media ContentProvider serves PNGs drawn with java.awt, and SelImgActivity is opened from a home
 * card. The tests tap cells, feed the camera screen a picture and wait for PlantIdentifyActivity
 * or text recognition to finish. Screens exchange data through static fields, which the tests set
 * and read directly. Results are checked through adapter data, toasts, the next started activity
 * and the "MyRecords" JSON. setUp must run before each test: it resets the gallery, registers the
 * provider and grants permissions.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.callback.CallbackDispatcher;
import camera.CameraEventListener;
import flc.ast.activity.*;
import flc.ast.adapter.MyImgAdapter;
import flc.ast.bean.MyRecordsBean;
import stark.common.apis.base.IcrDataRet;
import stark.common.basic.utils.SPUtil;

/** Gallery and camera pick, plant/animal/car identification, text recognition, the word screen. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyTest {
    /** The device's gallery ("media" provider): rows for the pictures the test made. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by the provider and the tests: a file's 1-based position is its media id, so a
         * row with _id i serves FILES.get(i - 1).
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no projection the provider returns the three columns _id, _data and
            // _display_name.
            String[] cols = projection != null ? projection : new String[]{"_id", "_data", "_display_name"};
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 1; i <= FILES.size(); i++) {
                // The collection Uri lists every file; an item Uri such as MEDIA + 2 keeps only
                // the row whose id equals its last path segment.
                if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && !uri.getLastPathSegment().equals("" + i)) continue;
                List<Object> row = new ArrayList<>();
                // _id is boxed as a long, _data gets the file path and any other column gets the
                // file name.
                for (String col : cols) row.add(col.equals("_id") ? (Object) (long) i : col.equals("_data") ? FILES.get(i - 1).getPath() : FILES.get(i - 1).getName());
                c.addRow(row);
            }
            return c;
        }

        /**
         * Only query does real work; the other methods accept nothing and report no change.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Appending a picture's 1-based index to this prefix gives its item Uri.
     */
    private static final String MEDIA = "content://media/external/images/media/";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app); // a new application per test; utilcode would keep the first one
        // Granting READ_MEDIA_IMAGES and CAMERA up front lets permission checks pass without any
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // FILES is static, so clearing it keeps one test's pictures out of the next test's
        // gallery.
        Gallery.FILES.clear();
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    /** A picture with the given words (blank if null) in large black letters on white. */
    private File picture(String name, String words) throws Exception {
        // A 900 by 240 white canvas; a 72-point bold sans font drawn at baseline (40, 150) fits
        // short phrases such as HELLO WORLD.
        BufferedImage im = new BufferedImage(900, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 240);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
        if (words != null) g.drawString(words, 40, 150);
        File f = new File(app.getCacheDir(), name);
        // The image format comes from the name's last three characters, so names must end in png
        // or jpg.
        ImageIO.write(im, name.substring(name.length() - 3), f);
        return f;
    }

    /** Adds a picture to the gallery; its Uri opens the file (closing a provider's ParcelFileDescriptor fails on this host). */
    private void gallery(String name, String words) throws Exception {
        File f = picture(name, words);
        Gallery.FILES.add(f);
        // Keyed by MEDIA plus the new list size, so the nth picture added gets id n, matching the
        // row Gallery.query returns for it.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse(MEDIA + Gallery.FILES.size()), () -> {
            try {
                // Each open reads the file afresh, so rewriting the file later changes what the
                // app decodes.
                return new FileInputStream(f);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 600 times with 50 ms sleeps, about 30 seconds, running main-thread work
        // between checks so background results can reach the UI.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        // The failure message carries the latest toast text, to show why the wait ended.
        assertTrue("timed out; last toast: " + toastText(), done.getAsBoolean());
    }

    /** utilcode shows its toasts with a view of its own. */
    private static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        TextView tv = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        // Prefers the message TextView inside a custom toast view, falls back to ShadowToast's
        // text for a plain toast, and returns null when no toast was shown.
        return tv != null ? tv.getText().toString() : t == null ? null : ShadowToast.getTextOfLatestToast();
    }

    private static String next(Activity a) {
        // Consumes the next started intent and returns its class name, or null if nothing was
        // started.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps a card of the home tab and opens the picture picker it starts, with the gallery loaded. */
    private SelImgActivity openPicker(int cardId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(cardId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelImgActivity.class.getName(), intent.getComponent().getClassName());
        SelImgActivity sel = Robolectric.buildActivity(SelImgActivity.class, intent).setup().get();
        // The adapter holds an extra camera cell at position 0, so loading is done once it counts
        // FILES plus one.
        waitFor(() -> adapter(sel).getItemCount() == Gallery.FILES.size() + 1);
        return sel;
    }

    private static MyImgAdapter adapter(SelImgActivity sel) {
        return (MyImgAdapter) ((RecyclerView) sel.findViewById(R.id.rvSelImg)).getAdapter();
    }

    private static void tapCell(SelImgActivity sel, int position) {
        // Calls the item click listener directly with a throwaway View, so no row has to be laid
        // out.
        adapter(sel).getOnItemClickListener().onItemClick(adapter(sel), new View(sel), position);
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out as the screen would and returns a view of one row. */
    private static View row(RecyclerView rv, int position, int viewId) {
        // An exact 1080 by 1920 measure and layout bind the holders; without them
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void galleryPickChecksOnePictureAndStartsIdentification() throws Exception {
        gallery("rose.png", null);
        gallery("cat.png", null);
        SelImgActivity sel = openPicker(R.id.kind3Image);
        // Position 0 is the camera cell with an empty Uri; gallery pictures start at position 1 in
        // FILES order.
        assertEquals("", adapter(sel).getItem(0).getUri());
        assertEquals(Gallery.FILES.get(0).getPath(), adapter(sel).getItem(1).getPath());

        // Confirming with nothing checked shows the pick-first toast and starts nothing.
        sel.findViewById(R.id.imgIv).performClick();
        assertEquals(sel.getString(R.string.toast_pick_picture_first), toastText());
        assertNull(next(sel));

        tapCell(sel, 1);
        // Tapping cell 2 after cell 1 moves the single check, which the ivItemCheck visibility
        // shows too.
        tapCell(sel, 2);
        assertFalse(adapter(sel).getItem(1).isChecked());
        assertTrue(adapter(sel).getItem(2).isChecked());
        assertEquals(View.GONE, row(sel.findViewById(R.id.rvSelImg), 1, R.id.ivItemCheck).getVisibility());
        assertEquals(View.VISIBLE, row(sel.findViewById(R.id.rvSelImg), 2, R.id.ivItemCheck).getVisibility());

        sel.findViewById(R.id.imgIv).performClick();
        assertEquals(PlantIdentifyActivity.class.getName(), next(sel));
        // Cell 2 is the second file, so its item Uri ends in 2; kind 3 and its title travel
        // through static fields.
        assertEquals(MEDIA + 2, PlantIdentifyActivity.kindUrl);
        assertEquals(3, PlantIdentifyActivity.kind);
        assertEquals(sel.getString(R.string.kind3_title), PlantIdentifyActivity.kindName);
    }

    @Test
    public void cameraCellUnchecksThePickedPicture() throws Exception {
        gallery("rose.png", null);
        gallery("tulip.png", null);
        SelImgActivity sel = openPicker(R.id.kind3Image);
        tapCell(sel, 1);
        // Tapping the camera cell between two picks still leaves only the last picked cell
        // checked.
        tapCell(sel, 0);
        tapCell(sel, 2);
        assertFalse(adapter(sel).getItem(1).isChecked());
        assertTrue(adapter(sel).getItem(2).isChecked());
    }

    @Test
    public void cameraPickSavesUnderMyPhotosAndIdentifiesIt() throws Exception {
        SelImgActivity sel = openPicker(R.id.kind4Image);
        tapCell(sel, 0);
        // Cell 0 starts TakePhotosActivity for a result, with its static isPic set to 1.
        Intent camIntent = shadowOf(sel).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotosActivity.class.getName(), camIntent.getComponent().getClassName());
        assertEquals(1, TakePhotosActivity.isPic);

        TakePhotosActivity cam = Robolectric.buildActivity(TakePhotosActivity.class, camIntent).setup().get();
        // The fake shot makes the camera screen save the picture, finish with RESULT_OK and return
        // the path in IMG_PATH.
        takePicture(cam, picture("shot.jpg", null));
        assertTrue(cam.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cam).getResultCode());
        Intent data = shadowOf(cam).getResultIntent();
        File saved = new File(data.getStringExtra("IMG_PATH"));
        // The file lands in a MyPhotos folder under utilcode's external-first files path and is
        // not empty.
        assertEquals(new File(PathUtils.getFilesPathExternalFirst(), "MyPhotos"), saved.getParentFile());
        assertTrue(saved.length() > 0);

        // Handing the camera result back to the picker starts PlantIdentifyActivity with the saved
        // file's file Uri and kind 4.
        shadowOf(sel).receiveResult(camIntent, Activity.RESULT_OK, data);
        assertEquals(PlantIdentifyActivity.class.getName(), next(sel));
        assertEquals(Uri.fromFile(saved).toString(), PlantIdentifyActivity.kindUrl);
        assertEquals(4, PlantIdentifyActivity.kind);
    }

    /** Feeds the camera screen's registered listener a picture result, as the camera would. */
    static void takePicture(TakePhotosActivity cam, File jpeg) throws Exception {
        // Reads CameraView's private mListeners by reflection and keeps the last
        // CameraEventListener found; the assertion fails if there is none.
        Field f = CameraView.class.getDeclaredField("mListeners");
        f.setAccessible(true);
        CameraListener listener = null;
        for (Object l : (List<?>) f.get(cam.findViewById(R.id.cameraView))) {
            if (l instanceof CameraEventListener) listener = (CameraListener) l;
        }
        assertNotNull(listener);
        // PictureResult has no public constructor, so a PictureResult.Stub is built reflectively,
        // its data set to the file's bytes, and passed to the private constructor.
        Class<?> stub = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> sc = stub.getDeclaredConstructor(), rc = PictureResult.class.getDeclaredConstructor(stub);
        sc.setAccessible(true);
        rc.setAccessible(true);
        Object taken = sc.newInstance();
        stub.getField("data").set(taken, Files.readAllBytes(jpeg.toPath()));
        listener.onPictureTaken((PictureResult) rc.newInstance(taken));
        // The callback runs on the test thread; idling lets any work it posted run before the
        // caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the identify screen as SelImgActivity does and lets its progress and the answer run. */
    private PlantIdentifyActivity identify(int kind, String url, boolean fromRecords) {
        // The static inputs are set before building, and tvName shows kindName right after setup,
        // so the screen reads them on creation.
        PlantIdentifyActivity.kind = kind;
        PlantIdentifyActivity.kindName = "Kind " + kind;
        PlantIdentifyActivity.kindUrl = url;
        PlantIdentifyActivity.isRecords = fromRecords;
        PlantIdentifyActivity a = Robolectric.buildActivity(PlantIdentifyActivity.class).setup().get();
        assertEquals("Kind " + kind, ((TextView) a.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.llResult).getVisibility());
        // Advancing the clock 1.3 seconds moves the progress bar to 100 and swaps llIdentifying
        // for llResult; the second idle runs anything queued last.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, a.findViewById(R.id.llIdentifying).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llResult).getVisibility());
        assertEquals(100, ((SeekBar) a.findViewById(R.id.sbProgress)).getProgress());
        return a;
    }

    private static List<IcrDataRet> results(PlantIdentifyActivity a) {
        return PlantIdentifyActivity.getIdentifyAdapter(a).getData();
    }

    private String records() {
        return SPUtil.getString(app, "MyRecords", "");
    }

    private String record(int i) {
        // Decodes the stored array and formats record i as kind, name and recordPath, for example
        // "3 Rose | A shrub…", for startsWith checks.
        MyRecordsBean r = new Gson().<List<MyRecordsBean>>fromJson(records(), new TypeToken<List<MyRecordsBean>>() {}.getType()).get(i);
        return r.getReKind() + " " + r.recordName + " | " + r.recordPath;
    }

    @Test
    public void identifiesPlantAndAnimalAndSavesTheFirstResult() throws Exception {
        gallery("rose.png", null);
        PlantIdentifyActivity plant = identify(3, MEDIA + 1, false);
        // The rose picture gives two candidates; the first is saved with its description as
        // recordPath.
        assertEquals(2, results(plant).size());
        assertEquals("Rose", ((TextView) row(plant.findViewById(R.id.rvIdentify), 0, R.id.tvItemName)).getText().toString());
        assertTrue(record(0), record(0).startsWith("3 Rose | A shrub of the rose family"));

        PlantIdentifyActivity animal = identify(4, Uri.fromFile(picture("cat.png", null)).toString(), false);
        assertEquals("Chinese domestic cat", results(animal).get(0).name);
        // The animal record is appended after the plant one, so it is index 1.
        assertTrue(record(1).startsWith("4 Chinese domestic cat | "));

        animal.findViewById(R.id.ivPlantIdentifyBack).performClick();
        assertTrue(animal.isFinishing());
    }

    @Test
    public void carPickedFromCard1IsIdentifiedSavedListedUnderCarsAndOpened() throws Exception {
        gallery("sedan.png", null);
        SelImgActivity sel = openPicker(R.id.kind1Image);
        tapCell(sel, 1);
        sel.findViewById(R.id.imgIv).performClick();
        // The picker's intent is replayed to build the identify screen, and 1.3 seconds of looper
        // time lets it finish and save.
        Robolectric.buildActivity(PlantIdentifyActivity.class, shadowOf(sel).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertTrue(record(0), record(0).startsWith("1 Toyota Corolla | "));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The saved record has kind 1, so kind1Tab lists it and opening it passes its name to
        // IdentifyDesActivity.
        main.findViewById(R.id.kind1Tab).performClick();
        RecyclerView list = main.findViewById(R.id.recordsList);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0, R.id.llRecordContent).performClick();
        assertEquals(IdentifyDesActivity.class.getName(), next(main));
        assertEquals("Toyota Corolla", IdentifyDesActivity.kindName);
    }

    @Test
    public void identify_unknownPictureShowsNoResult_fromRecordsSavesNothingAgain() throws Exception {
        PlantIdentifyActivity a = identify(3, Uri.fromFile(picture("prose.png", null)).toString(), false);
        // This picture gives no candidates, and a successful answer with an empty list must leave
        // the results empty too.
        assertTrue(results(a).isEmpty());
        new CallbackDispatcher(a, 19).onResult(true, "success", new ArrayList<IcrDataRet>()); // an animal answer with no candidates
        assertTrue(results(a).isEmpty());
        // With isRecords true the answer still shows, but nothing is stored, so MyRecords keeps
        // its default.
        PlantIdentifyActivity b = identify(4, Uri.fromFile(picture("dog.png", null)).toString(), true);
        assertEquals("Golden Retriever", results(b).get(0).name);
        assertEquals("", records());
    }

    @Test
    public void textRecognitionSavesARecordAndOpensTheWordScreen() throws Exception {
        gallery("note.png", "HELLO WORLD");
        SelImgActivity sel = openPicker(R.id.kind2Image);
        tapCell(sel, 1);
        sel.findViewById(R.id.imgIv).performClick();
        // Recognition finishes asynchronously, so the test polls until an activity start is
        // queued.
        waitFor(() -> shadowOf(sel).peekNextStartedActivity() != null);
        assertEquals(WordIdentifyActivity.class.getName(), next(sel));
        assertTrue(WordIdentifyActivity.filePath, WordIdentifyActivity.filePath.contains("HELLO WORLD"));
        assertEquals(MEDIA + 1, WordIdentifyActivity.fileUrl);
        // The saved kind-2 record keeps the recognised text as recordPath, the same string handed
        // to WordIdentifyActivity.
        assertTrue(record(0), record(0).startsWith("2 ") && record(0).endsWith(" | " + WordIdentifyActivity.filePath));
    }

    @Test
    public void textRecognition_blankOrBrokenPictureToastsAndOpensNothing_uriFormWorksTheSame() throws Exception {
        gallery("blank.png", null);
        gallery("sign.png", "OPEN DAILY");
        SelImgActivity sel = openPicker(R.id.kind2Image);
        tapCell(sel, 1);
        sel.findViewById(R.id.imgIv).performClick();
        waitFor(() -> toastText() != null);
        // A blank picture gives the "no text recognised" toast.
        assertEquals("no text recognised", toastText());

        // a file that is no picture: decoding gives null, as on a device
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Overwriting the second file with plain bytes makes decoding fail, which must toast and
        // neither start a screen nor save a record.
        Files.write(Gallery.FILES.get(1).toPath(), "no picture".getBytes());
        tapCell(sel, 2);
        sel.findViewById(R.id.imgIv).performClick();
        waitFor(() -> "cannot read the picture".equals(toastText()));
        assertNull(next(sel));
        assertEquals("", records());

        // Redrawing sign.png makes the file a readable picture again before the Uri form is tried.
        picture("sign.png", "OPEN DAILY");
        // imgOcrByAppCode is private and takes a Uri string; calling it with file 2's item Uri
        // must reach the word screen as the tap path does.
        Method byUri = SelImgActivity.class.getDeclaredMethod("imgOcrByAppCode", String.class);
        byUri.setAccessible(true);
        byUri.invoke(sel, MEDIA + 2);
        waitFor(() -> shadowOf(sel).peekNextStartedActivity() != null);
        assertEquals(WordIdentifyActivity.class.getName(), next(sel));
        assertTrue(WordIdentifyActivity.filePath, WordIdentifyActivity.filePath.contains("OPEN DAILY"));
    }

    private WordIdentifyActivity wordScreen(String text) {
        // The word screen's inputs are static, so they are set before it is built.
        WordIdentifyActivity.fileUrl = MEDIA + 1;
        WordIdentifyActivity.filePath = text;
        return Robolectric.buildActivity(WordIdentifyActivity.class).setup().get();
    }

    @Test
    public void wordScreenCopiesTranslatesAndCloses_blankTextCopiesNothing() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying whitespace-only text puts nothing on the clipboard and shows no toast.
        wordScreen("   ").findViewById(R.id.tvWordCopy).performClick();
        assertFalse(cm.hasPrimaryClip());
        assertNull(toastText());

        WordIdentifyActivity w = wordScreen("  HELLO WORLD \n");
        // The content view keeps the text untouched, while copy trims it to HELLO WORLD.
        assertEquals("  HELLO WORLD \n", ((TextView) w.findViewById(R.id.tvWordContent)).getText().toString());
        w.findViewById(R.id.tvWordCopy).performClick();
        assertEquals("HELLO WORLD", cm.getText().toString());
        assertEquals(w.getString(R.string.copy_success), toastText());

        // Translate hands on the untrimmed text through TranslationActivity.desStr.
        w.findViewById(R.id.llTrans).performClick();
        assertEquals(TranslationActivity.class.getName(), next(w));
        assertEquals("  HELLO WORLD \n", TranslationActivity.desStr);
        w.findViewById(R.id.ivWordFinish).performClick();
        assertTrue(w.isFinishing());
    }
}
