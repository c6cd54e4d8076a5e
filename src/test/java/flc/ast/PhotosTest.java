/*
 * Drives the photo screens under Robolectric: the photos tab of the main activity, the camera
 * screen, the shoot-result screen, the saved-photo list and viewer, the plant picture browser and
 * the favourites screen. Each test either writes PNG files into the MyPhotos folder, which the
 * @Before method empties, or seeds favourites as JSON in SharedPreferences under "MyPicCollect"
 * and "MyArticleCollect". It then builds an activity, clicks views by id, and checks started
 * intents, visibility, icon resources, toasts and what Glide was asked to load. Screens pass data
 * through public static fields such as MyPlantActivity.resBean, ShootResultActivity.reStr and
 * LookPhotosActivity.imgPath, so a test sets those before building the screen that reads them.
 * Work that finishes off the main thread is awaited with waitUntil.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraBaseEngine;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.picture.PictureRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import ads.callback.AdEventDispatcher;
import app.callback.CallbackDispatcher;
import flc.ast.activity.LookPhotosActivity;
import flc.ast.activity.MyCollectionActivity;
import flc.ast.activity.MyPhotosActivity;
import flc.ast.activity.MyPlantActivity;
import flc.ast.activity.ShootResultActivity;
import flc.ast.activity.TakePhotosActivity;
import flc.ast.activity.TypesDesActivity;
import flc.ast.adapter.MyPhotosAdapter;
import flc.ast.bean.MyCollectBean;
import flc.ast.fragment.TakePhotosFragment;
import stark.common.api.StkResApi;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

/** The photos tab, the camera, shoot result, my photos, plant pictures and favourites. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    /**
     * Runs before every test, so file counts and the choice of newest photo start from an empty
     * folder; photosDir recreates the folder if it is missing.
     */
    @Before
    public void emptyPhotosFolder() {
        FileUtils.deleteAllInDir(photosDir());
    }

    /**
     * Checks done up to 250 times, idling the main looper and sleeping 20 ms each round, so it
     * waits about five seconds at most. A last idle runs anything the background step posted at
     * the end, and the assertion fails with "timed out" if the condition still does not hold.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    // what Glide was last asked to load into view
    private static boolean shows(View view, String model) {
        // Glide keeps its request on the view under glide_custom_view_target_tag, and the tag's
        // string form contains "[model=<model>,". The comma after the model stops a longer model
        // that begins with the same text from matching. String.valueOf turns a missing tag into
        // "null", which never matches.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("[model=" + model + ",");
    }

    private static File photosDir() {
        // getFilesPathExternalFirst picks external files storage when it is available. mkdirs
        // makes sure the folder exists before files are written into it or listed.
        File dir = new File(PathUtils.getFilesPathExternalFirst() + "/MyPhotos");
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes a real 8×6 PNG so that image decoders accept it. Setting the modification time lets a
     * test decide which file counts as newest; for example, new.png at 9,000,000 ms beats old.png
     * at 1,000,000 ms.
     */
    private static File picture(String name, long modified) throws Exception {
        File file = new File(photosDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    private static String started(Activity activity) {
        // Pops the next intent the shadow recorded. Each call consumes one intent, so consecutive
        // calls check consecutive navigations in the order they happened.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String sharedText(Activity activity) {
        // Share actions arrive wrapped in a chooser intent. The real share intent sits in its
        // EXTRA_INTENT, and the shared text is that intent's EXTRA_TEXT. Like started, this
        // consumes the next recorded intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static List<StkResBean> plants() {
        List<StkResBean> out = new ArrayList<>();
        // The list is read as soon as the call returns, so the callback must already have run. The
        // tests rely on it holding 25 beans, indices 0 to 24.
        StkResApi.getTagResourceList(null, "http://res-api.example/api/tag/getTagResourceList/tWETS6QBfEm",
                StkResApi.createParamMap(0, 25), (ok, msg, list) -> out.addAll(list));
        return out;
    }

    private static View cell(RecyclerView rv, int pos, int id) {
        // Measures and lays out the list at an exact 1080×1920 so the RecyclerView binds view
        // holders; without a layout pass, findViewHolderForAdapterPosition has nothing to return.
        // An id of 0 returns the row itself; any other id returns the child view with that id.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    // a tap on a row (id 0) or on a row's child view, as the RecyclerView delivers it
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void tap(RecyclerView rv, int pos, int id) {
        // Calls the adapter's listeners directly, passing the bound view and the position. An id
        // of 0 goes to the item listener and any other id to the child listener.
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        if (id == 0) adapter.getOnItemClickListener().onItemClick(adapter, cell(rv, pos, 0), pos);
        else adapter.getOnItemChildClickListener().onItemChildClick(adapter, cell(rv, pos, id), pos);
    }

    private static Dialog dialog() {
        // Takes the most recently created dialog. The assertion catches a click that failed to
        // open a dialog or one that was already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    // utilcode's toasts carry their text in their own view
    private static String toast() {
        // Idles first so a toast posted from a callback is registered before it is read. If no
        // toast was shown, this fails instead of returning text.
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static int icon(View view) {
        // Gives the resource id the ImageView's drawable was loaded from, so icon states can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static StkResBean[] favourites(Activity ac) {
        // Favourites are stored as a Gson JSON array of StkResBean. An absent key yields "", which
        // Gson parses to null rather than to an empty array.
        return new Gson().fromJson(SPUtil.getString(ac, "MyPicCollect", ""), StkResBean[].class);
    }

    private static void click(Activity ac, int id) {
        ac.findViewById(id).performClick();
    }

    private static int vis(Activity ac, int id) {
        return ac.findViewById(id).getVisibility();
    }

    /**
     * Two photos with different times are stored. The tab must show 25 plant thumbnails drawn from
     * the resource list and preview the newer file. Taps on it must open the plant, camera and
     * my-photos screens. After the photos are deleted, a pause and resume must stop showing the
     * old preview.
     */
    @Test
    public void photosTabShowsPlantsNewestPhotoAndOpensScreens() throws Exception {
        picture("old.png", 1_000_000L);
        File newest = picture("new.png", 9_000_000L);
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        click(main, R.id.tabPhotos);
        TakePhotosFragment tab = (TakePhotosFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabContent);
        List<StkResBean> shown = TakePhotosFragment.getPhotoAdapter(tab).getData();
        List<String> urls = new ArrayList<>();
        for (StkResBean bean : plants()) urls.add(bean.getThumbUrl());
        assertEquals(25, shown.size());
        // Membership rather than order is checked, so the tab may show the fetched items in any
        // order.
        for (StkResBean bean : shown) assertTrue(urls.contains(bean.getThumbUrl()));
        assertTrue(shows(main.findViewById(R.id.ivPhotosEmpty), newest.getPath()));

        tap(main.findViewById(R.id.bottomList), 2, 0);
        // assertSame proves the tapped bean itself is handed over through the static field, not an
        // equal copy.
        assertSame(shown.get(2), MyPlantActivity.resBean);
        assertEquals(MyPlantActivity.class.getName(), started(main));
        // isPic is set to 1 first, so the next assertion shows that the header click sets it to 0
        // rather than it merely keeping a default.
        TakePhotosActivity.isPic = 1;
        click(main, R.id.headerImage);
        assertEquals(0, TakePhotosActivity.isPic);
        assertEquals(TakePhotosActivity.class.getName(), started(main));
        click(main, R.id.headerText);
        assertEquals(MyPhotosActivity.class.getName(), started(main));
        FileUtils.deleteAllInDir(photosDir());
        // Pausing and resuming replays onResume. With the folder empty, Glide must no longer be
        // asked for the old path.
        host.pause().resume(); // back on the tab after deleting every photo
        assertFalse(shows(main.findViewById(R.id.ivPhotosEmpty), newest.getPath()));

        // a failed answer from the resource service leaves the grid as it is
        new AdEventDispatcher(tab, 0).onResult(false, "offline", null);
        // The failed result carries a null list, and the tab still holds its 25 items afterwards.
        assertEquals(25, TakePhotosFragment.getPhotoAdapter(tab).getData().size());
    }

    /**
     * Covers the flash toggle, the facing switch, and the capture button, which must be ignored
     * while a picture is in progress. A picture delivered through the view's callbacks must be
     * saved as one file and open ShootResultActivity.
     */
    @Test
    public void cameraControlsAndTakenPictureOpenShootResult() throws Exception {
        // Grants camera permission up front, so the activity proceeds as if the user had allowed
        // camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> logs = new CopyOnWriteArrayList<>(); // the engine thread logs too
        // INFO level lets the engine's "TAKE PICTURE SNAPSHOT - Scheduling" message reach the
        // logger. The logger keeps only message texts, which is how the test tells that a snapshot
        // was requested.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_INFO);
        CameraLogger.Logger logger = (level, tag, message, t) -> logs.add(message);
        CameraLogger.registerLogger(logger);
        try {
            TakePhotosActivity.isPic = 0;
            TakePhotosActivity ac = Robolectric.buildActivity(TakePhotosActivity.class).setup().get();
            CameraView camera = ac.findViewById(R.id.cameraView);
            click(ac, R.id.lightIv);
            // The first click turns the torch on and swaps in the flash-on icon; the second click
            // below restores OFF and the flash-off icon.
            assertEquals(Flash.TORCH, camera.getFlash());
            assertEquals(R.drawable.ic_flash_on, icon(ac.findViewById(R.id.lightIv)));
            click(ac, R.id.lightIv);
            assertEquals(Flash.OFF, camera.getFlash());
            assertEquals(R.drawable.ic_flash_off, icon(ac.findViewById(R.id.lightIv)));
            Facing before = camera.getFacing();
            click(ac, R.id.ivSwitch);
            // Written so that it holds whichever side the camera started on: the switch flips BACK
            // to FRONT and FRONT to BACK.
            assertEquals(before == Facing.BACK ? Facing.FRONT : Facing.BACK, camera.getFacing());

            // Logs are cleared so only the messages from this click are counted.
            logs.clear();
            click(ac, R.id.cameraIv);
            assertTrue(logs.toString(), logs.stream().anyMatch(m -> m.contains("TAKE PICTURE SNAPSHOT - Scheduling")));
            // while a picture is being taken, capture is ignored
            Field engine = CameraView.class.getDeclaredField("mCameraEngine");
            engine.setAccessible(true);
            Field recorder = CameraBaseEngine.class.getDeclaredField("mPictureRecorder");
            recorder.setAccessible(true);
            // Installs a recorder whose take() does nothing. The engine then reports a picture in
            // progress that never finishes, so the second click must schedule nothing. The field
            // is reset to null afterwards so the engine is idle again.
            recorder.set(engine.get(camera), new PictureRecorder(null, null) {
                @Override
                public void take() {
                }
            });
            assertTrue(camera.isTakingPicture());
            logs.clear();
            click(ac, R.id.cameraIv);
            assertFalse(logs.toString(), logs.stream().anyMatch(m -> m.contains("TAKE PICTURE SNAPSHOT - Scheduling")));
            recorder.set(engine.get(camera), null);
            click(ac, R.id.topImg);
            assertEquals(MyPhotosActivity.class.getName(), started(ac));

            // the host hands the taken picture to the view's listeners
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The stub's no-argument constructor is not public, so reflection opens it to build a
            // result holding the test's JPEG bytes.
            Constructor<PictureResult.Stub> stubCtor = PictureResult.Stub.class.getDeclaredConstructor();
            stubCtor.setAccessible(true);
            PictureResult.Stub stub = stubCtor.newInstance();
            stub.data = jpeg.toByteArray();
            stub.format = PictureFormat.JPEG;
            Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
            callbacks.setAccessible(true);
            ((CameraEngine.Callback) callbacks.get(camera)).dispatchOnPictureTaken(stub);
            // Saving completes before ShootResultActivity is started, so the test waits for that
            // intent.
            waitUntil(() -> shadowOf(ac).peekNextStartedActivity() != null);
            assertEquals(ShootResultActivity.class.getName(), started(ac));
            File[] saved = photosDir().listFiles();
            // Exactly one file is written. Its length equals the JPEG's byte count, and its path
            // and the decoded 40-pixel-wide bitmap are handed over through the static fields.
            assertEquals(1, saved.length);
            assertEquals(saved[0].getPath(), ShootResultActivity.reStr);
            assertEquals(jpeg.size(), saved[0].length());
            assertEquals(40, ShootResultActivity.reBitmap.getWidth());

            click(ac, R.id.ivTakePhotosBack);
            assertTrue(ac.isFinishing());
        } finally {
            // CameraLogger keeps loggers in static state, so unregistering in finally keeps this
            // one from collecting messages in later tests.
            CameraLogger.unregisterLogger(logger);
        }
    }

    /**
     * Saving to the gallery must show a progress dialog, then a toast, and insert one JPEG row.
     * The other two buttons open my photos and close the screen.
     */
    @Test
    public void shootResultSavesToGalleryAndNavigates() throws Exception {
        File shot = picture("shot.png", 5_000L);
        ShootResultActivity.reStr = shot.getPath();
        ShootResultActivity.reBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // the gallery's first row takes the bytes (the host cannot close a real file descriptor)
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to anyone who opens an output stream on the first
        // image row's URI, so the written bytes can be decoded afterwards.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(ContentUris.withAppendedId(images, 1), gallery);
        ShootResultActivity ac = Robolectric.buildActivity(ShootResultActivity.class).setup().get();
        // The top image loads the file named in reStr.
        assertTrue(shows(ac.findViewById(R.id.topImage), shot.getPath()));

        click(ac, R.id.resultImage);
        // The progress dialog is open while saving runs; it closing marks that the save has
        // finished.
        Dialog progress = dialog();
        waitUntil(() -> !progress.isShowing());
        assertEquals(ac.getString(R.string.saved_to_gallery), toast());
        try (Cursor row = ac.getContentResolver().query(images, new String[]{MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("image/jpeg", row.getString(0));
        }
        // The stored image is 40 pixels wide like reBitmap, while shot.png is 8 pixels wide, so
        // the gallery copy is encoded from reBitmap as a JPEG and not copied from the file.
        assertEquals(40, BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()).getWidth());

        click(ac, R.id.middleImage);
        assertEquals(MyPhotosActivity.class.getName(), started(ac));
        click(ac, R.id.bottomImage);
        assertTrue(ac.isFinishing());
    }

    /**
     * Two photos are listed. Select-all must enter selection mode, and delete must remove only the
     * checked file. Cancel must leave selection mode, and tapping an image must open the viewer.
     */
    @Test
    public void myPhotosSelectDeleteCancelAndOpen() throws Exception {
        picture("a.png", 1_000L);
        picture("b.png", 2_000L);
        MyPhotosActivity ac = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        RecyclerView rv = ac.findViewById(R.id.rvPhotos);
        assertEquals(View.GONE, vis(ac, R.id.ivPhotosEmpty));
        assertEquals(2, rv.getAdapter().getItemCount());

        // tvSelectAll shows the action bar and a checkbox on every row but checks none: after row
        // 0 is tapped, only row 0 is checked.
        click(ac, R.id.tvSelectAll);
        assertEquals(View.VISIBLE, vis(ac, R.id.llPhotoActions));
        assertEquals(View.VISIBLE, cell(rv, 0, R.id.ivPhotoCheck).getVisibility());
        assertEquals(View.VISIBLE, cell(rv, 1, R.id.ivPhotoCheck).getVisibility());
        // Paths are read from the adapter because the activity decides the row order.
        String first = ((MyPhotosAdapter) rv.getAdapter()).getItem(0).path;
        String second = ((MyPhotosAdapter) rv.getAdapter()).getItem(1).path;
        tap(rv, 0, R.id.ivPhotoCheck);
        assertEquals(R.drawable.ic_photo_checked, icon(cell(rv, 0, R.id.ivPhotoCheck)));
        assertEquals(R.drawable.ic_photo_unchecked, icon(cell(rv, 1, R.id.ivPhotoCheck)));

        click(ac, R.id.tvDelete);
        // Confirming deletes only the checked file: the row-0 file is gone, the other remains, and
        // the list drops to one item.
        dialog().findViewById(R.id.ivDelAllConfirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(first).exists());
        assertTrue(new File(second).exists());
        assertEquals(1, rv.getAdapter().getItemCount());

        click(ac, R.id.tvCancelSelectAll);
        assertEquals(View.GONE, vis(ac, R.id.llPhotoActions));
        assertEquals(View.GONE, cell(rv, 0, R.id.ivPhotoCheck).getVisibility());

        // Outside selection mode, tapping the image opens LookPhotosActivity with that row's path
        // in the static imgPath.
        tap(rv, 0, R.id.ivPhotoItem);
        assertEquals(LookPhotosActivity.class.getName(), started(ac));
        assertEquals(second, LookPhotosActivity.imgPath);
    }

    /**
     * The viewer loads the photo from imgPath and switches between the hide and more panels. Its
     * delete dialog keeps the file on cancel and deletes the file and closes on confirm; back also
     * closes.
     */
    @Test
    public void lookPhotoSwitchesPanelsAndDeletes() throws Exception {
        File photo = picture("look.png", 1_000L);
        LookPhotosActivity.imgPath = photo.getPath();
        LookPhotosActivity ac = Robolectric.buildActivity(LookPhotosActivity.class).setup().get();
        assertTrue(shows(ac.findViewById(R.id.ivLookPhoto), photo.getPath()));
        click(ac, R.id.tvHide);
        assertEquals(View.VISIBLE, vis(ac, R.id.tvMore));
        // INVISIBLE rather than GONE, so the hidden panel keeps its space in the layout.
        assertEquals(View.INVISIBLE, vis(ac, R.id.llPhotoActions));
        click(ac, R.id.tvMore);
        assertEquals(View.VISIBLE, vis(ac, R.id.tvHide));
        assertEquals(View.VISIBLE, vis(ac, R.id.llPhotoActions));

        click(ac, R.id.ivSave);
        dialog().findViewById(R.id.tvCancelDel).performClick();
        assertTrue(photo.exists() && !ac.isFinishing());
        click(ac, R.id.ivSave);
        dialog().findViewById(R.id.tvConfirmDel).performClick();
        assertFalse(photo.exists());
        assertTrue(ac.isFinishing());

        // imgPath still names the now-deleted file, and the back button closes this second viewer
        // all the same.
        LookPhotosActivity other = Robolectric.buildActivity(LookPhotosActivity.class).setup().get();
        click(other, R.id.ivBack);
        assertTrue(other.isFinishing());
    }

    /**
     * Starting on item 1, which is seeded as a favourite, the browser must step with wrap-around,
     * open and close its popup, and toggle favourites. Collecting and sharing must both share the
     * current thumbnail URL.
     */
    @Test
    public void plantPicturesStepFavouriteAndShare() throws Exception {
        List<StkResBean> all = plants();
        MyPlantActivity.resBean = all.get(1);
        // Item 1 is the only seeded favourite, so the star starts on and turns off once the
        // browser steps to item 0.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "MyPicCollect", new Gson().toJson(Arrays.asList(all.get(1))));
        MyPlantActivity ac = Robolectric.buildActivity(MyPlantActivity.class).setup().get();
        View image = ac.findViewById(R.id.ivPlantImage);
        View star = ac.findViewById(R.id.ivCollectState);
        assertTrue(shows(image, all.get(1).getThumbUrl()));
        assertEquals(R.drawable.ic_collect_on, icon(star));

        click(ac, R.id.ivPlantPrevious);
        assertTrue(shows(image, all.get(0).getThumbUrl()));
        assertEquals(R.drawable.ic_collect_off, icon(star));
        click(ac, R.id.ivPlantPrevious);
        // Stepping back from index 0 wraps to index 24, the last of the 25 beans, and stepping
        // forward from 24 wraps to 0.
        assertTrue(shows(image, all.get(24).getThumbUrl()));
        click(ac, R.id.ivPlantNext);
        assertTrue(shows(image, all.get(0).getThumbUrl()));

        click(ac, R.id.ivPlantMore);
        assertEquals(View.VISIBLE, vis(ac, R.id.llPopup));
        click(ac, R.id.vPop);
        assertEquals(View.GONE, vis(ac, R.id.llPopup));

        click(ac, R.id.llPlantCollect); // adds item 0
        assertEquals(R.drawable.ic_collect_on, icon(star));
        // The stored list now holds item 1 and item 0, two entries.
        assertEquals(2, favourites(ac).length);
        // Collecting also opens a dialog whose tvSaveUrl button shares the current thumbnail URL.
        dialog().findViewById(R.id.tvSaveUrl).performClick();
        assertEquals(all.get(0).getThumbUrl(), sharedText(ac));

        click(ac, R.id.ivPlantNext); // item 1, a favourite
        assertEquals(R.drawable.ic_collect_on, icon(star));
        click(ac, R.id.llPlantCollect);
        // Removing a favourite shows the delete toast and leaves only item 0 in storage.
        assertEquals(ac.getString(R.string.collet_msg_del_round_ok), toast());
        assertEquals(R.drawable.ic_collect_off, icon(star));
        StkResBean[] left = favourites(ac);
        assertEquals(1, left.length);
        assertEquals(all.get(0).getThumbUrl(), left[0].getThumbUrl());

        click(ac, R.id.llPlantShare);
        assertEquals(all.get(1).getThumbUrl(), sharedText(ac));
        click(ac, R.id.ivPlantBack);
        assertTrue(ac.isFinishing());

        // an answer that arrives after set-up (here a second one, reversed) places the picture in it
        MyPlantActivity late = Robolectric.buildActivity(MyPlantActivity.class).setup().get();
        List<StkResBean> reversed = new ArrayList<>(all);
        // reversed holds the same 25 beans last-to-first, so all.get(0) sits at its index 24.
        Collections.reverse(reversed);
        new CallbackDispatcher(late, 18).onResult(true, "success", reversed);
        click(late, R.id.ivPlantNext);
        assertTrue(shows(late.findViewById(R.id.ivPlantImage), all.get(0).getThumbUrl()));
    }

    /**
     * Seeds two picture favourites and one article. The collection screen must list them on two
     * tabs and open the plant or article screen on a tap. Clear-all must empty only the tab being
     * shown.
     */
    @Test
    public void favouritesTabsOpenAndClear() throws Exception {
        List<StkResBean> all = plants();
        // subList(3, 5) takes items 3 and 4, so row 1 of the picture list is all.get(4).
        SPUtil.putString(RuntimeEnvironment.getApplication(), "MyPicCollect", new Gson().toJson(all.subList(3, 5)));
        MyCollectBean article = new MyCollectBean("Roses", "How to prune roses", "http://127.0.0.1/a/1.html", "http://127.0.0.1/a/1.png");
        SPUtil.putString(RuntimeEnvironment.getApplication(), "MyArticleCollect", new Gson().toJson(Arrays.asList(article)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabCollection);
        // The collection screen is built from the intent the tab click started, as the system
        // would build it.
        MyCollectionActivity ac = Robolectric.buildActivity(MyCollectionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView pics = ac.findViewById(R.id.rvPicColl);
        assertEquals(View.VISIBLE, pics.getVisibility());
        assertEquals(View.GONE, vis(ac, R.id.llCollectionEmpty));
        assertEquals(2, pics.getAdapter().getItemCount());
        tap(pics, 1, 0);
        // URLs are compared because the bean handed over is read back from JSON, not the same
        // object.
        assertEquals(all.get(4).getThumbUrl(), MyPlantActivity.resBean.getThumbUrl());
        assertEquals(MyPlantActivity.class.getName(), started(ac));

        click(ac, R.id.tvArticleColl);
        RecyclerView articles = ac.findViewById(R.id.rvArticleColl);
        assertEquals(View.GONE, pics.getVisibility());
        assertEquals("Roses", ((TextView) cell(articles, 0, R.id.tvItemName)).getText().toString());
        tap(articles, 0, 0);
        assertEquals(TypesDesActivity.class.getName(), started(ac));
        // The value handed to TypesDesActivity.webUrl is the bean's collImage field, the fourth
        // constructor argument.
        assertEquals(article.collImage, TypesDesActivity.webUrl);

        click(ac, R.id.tvClearAll);
        // The close icon dismisses the dialog without clearing anything, so the content stays
        // visible.
        dialog().findViewById(R.id.ivClearAllClose).performClick();
        assertEquals(View.VISIBLE, vis(ac, R.id.rlCollectionContent));
        click(ac, R.id.tvClearAll);
        dialog().findViewById(R.id.ivClearAllConfirm).performClick();
        // Confirming stores an empty JSON array for the articles and shows the empty layout.
        assertEquals("[]", SPUtil.getString(ac, "MyArticleCollect", ""));
        assertEquals(View.VISIBLE, vis(ac, R.id.llCollectionEmpty));
        assertEquals(View.GONE, vis(ac, R.id.rlCollectionContent));

        // only the shown tab was cleared
        click(ac, R.id.tvPicColl);
        assertEquals(View.VISIBLE, pics.getVisibility());
        assertEquals(2, pics.getAdapter().getItemCount());
    }

    /**
     * With no files and no favourites, both screens show their empty layouts. With five files the
     * photo list shows four, and delete with nothing selected keeps all five. Saving with no
     * picture reports failure and adds no gallery row.
     */
    @Test
    public void emptyStatesLimitsAndFailedSave() throws Exception {
        MyPhotosActivity empty = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        assertEquals(View.VISIBLE, vis(empty, R.id.ivPhotosEmpty));
        assertEquals(View.GONE, vis(empty, R.id.rvPhotos));
        MyCollectionActivity none = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertEquals(View.VISIBLE, vis(none, R.id.llCollectionEmpty));
        assertEquals(View.GONE, vis(none, R.id.rlCollectionContent));

        // Five files with times of 1,000 to 5,000 ms, of which the list shows four.
        for (int i = 0; i < 5; i++) picture("p" + i + ".png", 1_000L * (i + 1));
        MyPhotosActivity five = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        assertEquals(4, ((RecyclerView) five.findViewById(R.id.rvPhotos)).getAdapter().getItemCount());
        // delete with nothing selected keeps every file
        click(five, R.id.tvSelectAll);
        click(five, R.id.tvDelete);
        dialog().findViewById(R.id.ivDelAllConfirm).performClick();
        assertEquals(5, photosDir().listFiles().length);

        // saving without a picture still hides the progress and stores nothing
        ShootResultActivity.reStr = "";
        ShootResultActivity.reBitmap = null;
        ShootResultActivity ac = Robolectric.buildActivity(ShootResultActivity.class).setup().get();
        click(ac, R.id.resultImage);
        Dialog progress = dialog();
        waitUntil(() -> !progress.isShowing());
        // The failure toast appears once the progress dialog has closed, and the gallery query
        // finds zero rows.
        assertEquals(ac.getString(R.string.save_failed), toast());
        try (Cursor rows = ac.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }
}
