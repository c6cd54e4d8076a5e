/*
 * Drives MainActivity under Robolectric to check the home tab. Each test seeds the "MyRecords"
 * preference with Gson-encoded MyRecordsBean lists, launches the activity, then clicks tabs, edit
 * controls and rows. It compares what the RecyclerView shows, what storage holds and which
 * activity starts next. The helpers share the controller and main fields that launch() sets, so
 * launch() must run before any view lookup. Lists are measured and laid out by hand before rows
 * are read, and some tests pause and resume the controller to make the tab reread storage.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import flc.ast.activity.IdentifyDesActivity;
import flc.ast.activity.SelImgActivity;
import flc.ast.activity.WordIdentifyActivity;
import flc.ast.bean.MyRecordsBean;
import flc.ast.fragment.HomePageFragment;
import stark.common.basic.utils.SPUtil;

/** The home tab of the launcher: shortcuts, the stored records with their filters, edit and delete, opening a record. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Colours compared as ARGB ints read from ColorDrawable: SELECTED is the active filter tab's
     * background, while CHECKED and UNCHECKED are a row's check icon in edit mode.
     */
    private static final int SELECTED = 0xFF388E3C, CHECKED = 0xFF1E88E5, UNCHECKED = 0xFFECEFF1;
    /**
     * Set by launch() and kept so tests can pause and resume MainActivity and watch the list
     * reload.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    // Records as PlantIdentifyActivity (name, title, picture Uri, description) and SelImgActivity (text) store them.
    private static MyRecordsBean plant(String name) {
        // Kind 3 matches the third shortcut card and kind3Tab; the second argument is the
        // recordName that storedNames and shownNames compare.
        return new MyRecordsBean(3, name, "Plant identification", "file:///sdcard/" + name + ".jpg", name + " is a flower.");
    }

    private static MyRecordsBean text(String content) {
        // Every text record carries the same fixed name, so kind-2 rows differ only in their
        // content, which the row shows in tvRecordPath.
        return new MyRecordsBean(2, "文字识别", "文字识别", "content://media/external/images/media/7", content);
    }

    private static MyRecordsBean animal(String name) {
        // Kind 4 matches the fourth card and kind4Tab.
        return new MyRecordsBean(4, name, "Animal identification", "file:///sdcard/" + name + ".jpg", name + " is an animal.");
    }

    private static void store(MyRecordsBean... beans) {
        // Replaces whatever was stored with one JSON array of the given beans in argument order;
        // with no arguments it stores an empty array.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "MyRecords", GsonUtils.toJson(Arrays.asList(beans)));
    }

    private static List<String> storedNames() {
        // Decodes with the same list type the app stores and returns each bean's recordName in
        // stored order, so expectations follow insertion order.
        List<MyRecordsBean> beans = GsonUtils.fromJson(SPUtil.getString(RuntimeEnvironment.getApplication(), "MyRecords", ""),
                new TypeToken<List<MyRecordsBean>>() {}.getType());
        List<String> names = new ArrayList<>();
        for (MyRecordsBean b : beans) names.add(b.recordName);
        return names;
    }

    private void launch() {
        // setup() runs create, start, resume and visible, so the home fragment has already read
        // storage by the time main is assigned.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Fails fast if tabContent does not hold HomePageFragment, since every other helper looks
        // views up on that tab.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tabContent) instanceof HomePageFragment);
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // Running the posted main-thread work lets adapter updates triggered by the click land
        // before the test reads views.
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list() {
        RecyclerView rv = (RecyclerView) view(R.id.recordsList);
        // An exact 480 by 2000 size lets the RecyclerView bind its rows; without a layout pass
        // findViewHolderForAdapterPosition returns null and row() would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /** The names the visible list shows, row by row. */
    private List<String> shownNames() {
        RecyclerView rv = list();
        List<String> names = new ArrayList<>();
        // A hidden list, as when the empty layout shows, counts as no rows rather than reading
        // stale holders.
        if (rv.getVisibility() != View.VISIBLE) return names;
        // Reads every adapter item, which assumes all rows fit in the 2000 pixel height; each
        // row() call lays the list out again.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.tvRecordName)).getText().toString());
        }
        return names;
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static int color(View v) {
        // Works only on views whose background is a plain ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static int iconColor(View row) {
        return ((ColorDrawable) ((ImageView) row.findViewById(R.id.ivRecordCheck)).getDrawable()).getColor();
    }

    private Intent nextStarted() {
        // Pops one intent from the shadow's queue, so each call consumes one start and returns
        // null when none is queued.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void shortcutsOpenImageSelectionWithTheirKindAndTitle() {
        launch();
        // Arrays are indexed k - 1, so card k maps to kind k and to the k-th title.
        int[] cards = {R.id.kind1Image, R.id.kind2Image, R.id.kind3Image, R.id.kind4Image};
        String[] titles = {"Car identification", "Text recognition", "Plant identification", "Animal identification"};
        for (int k = 1; k <= 4; k++) {
            click(cards[k - 1]);
            // nextStarted consumes the intent, so each round checks only the start its own click
            // made.
            assertEquals(SelImgActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Kind and title reach SelImgActivity through static fields, so these show what the
            // latest click set.
            assertEquals(k, SelImgActivity.kind);
            assertEquals(titles[k - 1], SelImgActivity.kindName);
            // the card's label says the same as the title handed on
            TextView label = (TextView) ((ViewGroup) view(cards[k - 1]).getParent()).getChildAt(1);
            assertEquals(titles[k - 1], label.getText().toString());
        }
    }

    @Test
    public void recordsLoadOnResumeAndTabsFilterByKind() {
        // Four records of three kinds in a fixed order; with no filter the list must show them in
        // that same order.
        store(plant("Rose"), text("Hello"), animal("Cat"), plant("Tulip"));
        launch();
        assertEquals(Arrays.asList("Rose", "文字识别", "Cat", "Tulip"), shownNames());
        // Row 1 is the text record, whose content rather than its fixed name appears in
        // tvRecordPath.
        assertEquals("Hello", ((TextView) row(1).findViewById(R.id.tvRecordPath)).getText().toString());
        assertEquals(View.GONE, view(R.id.emptyLayout).getVisibility());

        // kind3Tab keeps only kind-3 records in stored order, Rose then Tulip, and lights its own
        // background with white text.
        click(R.id.kind3Tab);
        assertEquals(Arrays.asList("Rose", "Tulip"), shownNames());
        assertEquals(SELECTED, color(view(R.id.kind3Tab)));
        assertEquals(Color.WHITE, ((TextView) view(R.id.kind3Tab)).getCurrentTextColor());
        // The allTab text drops to the unselected colour once another tab is chosen.
        assertEquals(0x5E09433B, ((TextView) view(R.id.allTab)).getCurrentTextColor());
        click(R.id.kind2Tab);
        assertEquals(Arrays.asList("文字识别"), shownNames());
        assertEquals(SELECTED, color(view(R.id.kind2Tab)));
        // Choosing a new tab must clear the old tab's highlight, not only light the new one.
        assertTrue(color(view(R.id.kind3Tab)) != SELECTED);
        click(R.id.kind4Tab);
        assertEquals(Arrays.asList("Cat"), shownNames());

        // No kind-1 records exist, so the list hides and the empty layout shows instead.
        click(R.id.kind1Tab);
        assertEquals(View.VISIBLE, view(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.recordsList).getVisibility());

        click(R.id.allTab);
        assertEquals(4, shownNames().size());
        // a record stored while another screen is in front shows when home resumes
        controller.pause();
        // Storage is rewritten while paused, so only resume() can grow the list to five; allTab
        // stays active, so every record counts.
        store(plant("Rose"), text("Hello"), animal("Cat"), plant("Tulip"), animal("Dog"));
        controller.resume();
        assertEquals(5, shownNames().size());
    }

    @Test
    public void editChecksRowsDeletesThemFromStorageAndCancelRestores() {
        store(plant("Rose"), text("Hello"), animal("Cat"));
        launch();
        click(R.id.editView);
        // Edit mode swaps editView for cancelView, shows editLayout, hides bottomBar and shows
        // each row's check icon unchecked.
        assertEquals(View.VISIBLE, view(R.id.editLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.cancelView).getVisibility());
        assertEquals(View.GONE, view(R.id.editView).getVisibility());
        assertEquals(View.GONE, view(R.id.bottomBar).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivRecordCheck).getVisibility());
        assertEquals(UNCHECKED, iconColor(row(0)));

        // Row 1 is checked, and row 0 is clicked twice so it ends unchecked, proving a second
        // click toggles back.
        row(1).findViewById(R.id.ivRecordCheck).performClick();
        assertEquals(CHECKED, iconColor(row(1)));
        row(0).findViewById(R.id.ivRecordCheck).performClick();
        row(0).findViewById(R.id.ivRecordCheck).performClick();
        assertEquals(UNCHECKED, iconColor(row(0)));

        // Delete removes exactly the checked text record from storage and from the list, keeping
        // the rest in order.
        click(R.id.deleteView);
        assertEquals(Arrays.asList("Rose", "Cat"), storedNames());
        assertEquals(Arrays.asList("Rose", "Cat"), shownNames());

        // Cancel restores the normal controls; editLayout and the check icons become INVISIBLE,
        // not GONE.
        click(R.id.cancelView);
        assertEquals(View.INVISIBLE, view(R.id.editLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.editView).getVisibility());
        assertEquals(View.GONE, view(R.id.cancelView).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.bottomBar).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.ivRecordCheck).getVisibility());
    }

    @Test
    public void deletingUnderAFilterRemovesOnlyTheCheckedRecords() {
        // Under the kind-3 filter row 0 is Rose, so the delete must map that filtered position
        // back to Rose in the full list.
        store(plant("Rose"), animal("Cat"), plant("Tulip"), text("Hello"));
        launch();
        click(R.id.kind3Tab);
        click(R.id.editView);
        row(0).findViewById(R.id.ivRecordCheck).performClick();
        click(R.id.deleteView);
        assertEquals(Arrays.asList("Cat", "Tulip", "文字识别"), storedNames());
        // The filtered view stays on kind 3 after deleting, leaving only Tulip.
        assertEquals(Arrays.asList("Tulip"), shownNames());
    }

    @Test
    public void afterATabSwitchTheLitFilterAndTheListAgree() {
        store(plant("Rose"), animal("Cat"));
        launch();
        // Switching to another tab with tabFlower and back with tabHome must reset both the
        // highlight and the list to allTab together.
        click(R.id.kind4Tab);
        click(R.id.tabFlower);
        click(R.id.tabHome);
        assertEquals(SELECTED, color(view(R.id.allTab)));
        assertEquals(Arrays.asList("Rose", "Cat"), shownNames());
    }

    /** Waits (bounded) until Glide has put a picture into the image view. */
    private static boolean showsPicture(ImageView image, View layoutRoot) throws InterruptedException {
        // Up to 250 rounds of about 20 ms each: lay out, fire a pre-draw so Glide learns the view
        // size, run posted work, then sleep while Glide decodes in the background.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            layoutRoot.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            layoutRoot.layout(0, 0, 480, 2000);
            layoutRoot.getViewTreeObserver().dispatchOnPreDraw();
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Returns false rather than failing, so the caller's assertTrue reports a picture that
        // never arrived.
        return image.getDrawable() != null;
    }

    @Test
    public void openingRecordsShowsIdentifyDetailsOrTheWordScreen() throws Exception {
        // the picture as PlantIdentifyActivity keeps it: a Uri string of a real image file
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rose.png");
        // An 8 by 8 PNG written with javax.imageio gives Glide a real file to decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        MyRecordsBean rose = new MyRecordsBean(3, "Rose", "Plant identification", Uri.fromFile(picture).toString(), "Rose is a flower.");
        store(rose, text("Hello world"));
        launch();
        assertTrue(showsPicture((ImageView) row(0).findViewById(R.id.ivRecordImage), view(R.id.recordsList)));
        row(0).findViewById(R.id.llRecordContent).performClick();
        Intent des = nextStarted();
        assertEquals(IdentifyDesActivity.class.getName(), des.getComponent().getClassName());
        // The detail screen gets its inputs through static fields: kindTitle holds the record's
        // recordImage field and kindUrl its recordTime field.
        assertEquals(rose.recordImage, IdentifyDesActivity.kindTitle);
        assertEquals(rose.recordTime, IdentifyDesActivity.kindUrl);

        // The started intent is replayed into a real IdentifyDesActivity to check it shows title,
        // name and description and loads the picture.
        IdentifyDesActivity screen = Robolectric.buildActivity(IdentifyDesActivity.class, des).setup().get();
        assertEquals("Plant identification", ((TextView) screen.findViewById(R.id.tvKindTitle)).getText().toString());
        assertEquals("Rose", ((TextView) screen.findViewById(R.id.tvKindName)).getText().toString());
        assertEquals("Rose is a flower.", ((TextView) screen.findViewById(R.id.tvKindDes)).getText().toString());
        assertTrue(showsPicture((ImageView) screen.findViewById(R.id.ivIdentifyDesImage), screen.getWindow().getDecorView()));
        screen.findViewById(R.id.ivIdentifyDesBack).performClick();
        assertTrue(screen.isFinishing());

        // The kind-2 record opens WordIdentifyActivity instead, passing its picture Uri and
        // content through static fields.
        row(1).findViewById(R.id.llRecordContent).performClick();
        assertEquals(WordIdentifyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", WordIdentifyActivity.fileUrl);
        assertEquals("Hello world", WordIdentifyActivity.filePath);
    }

    @Test
    public void emptyStorageUnknownKindsAndDeletingEverything() {
        // nothing stored, and an empty stored list: the empty layout, and delete leaves storage alone
        launch();
        assertEquals(View.VISIBLE, view(R.id.emptyLayout).getVisibility());
        click(R.id.editView);
        // Deleting with nothing stored must not write the key, so reading it still returns the
        // default.
        click(R.id.deleteView);
        assertEquals("", SPUtil.getString(main, "MyRecords", ""));
        // An empty stored array, reloaded by pause and resume, must also give the empty layout
        // with the list GONE.
        store();
        controller.pause().resume();
        assertEquals(View.VISIBLE, view(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.recordsList).getVisibility());

        store(plant("Rose"), animal("Cat"));
        controller.pause().resume();
        // Cancel ends the earlier edit session so the next editView click starts a fresh one.
        click(R.id.cancelView);

        // checking every row and deleting stores an empty list and shows the empty layout
        click(R.id.editView);
        row(0).findViewById(R.id.ivRecordCheck).performClick();
        row(1).findViewById(R.id.ivRecordCheck).performClick();
        click(R.id.deleteView);
        // Deleting every record stores an empty array rather than dropping the key, so storedNames
        // yields an empty list.
        assertEquals(new ArrayList<String>(), storedNames());
        assertEquals(View.VISIBLE, view(R.id.emptyLayout).getVisibility());
    }
}
