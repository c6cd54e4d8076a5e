/*
 * Robolectric tests that drive the launcher's flower tab, the search screen, the paged type list
 * and the article-detail screen through clicks, direct item-click listener calls and synthetic
 * touch drags. They then check started intents, adapter rows, stored favourites and the static
 * fields that screens use to hand arguments to each other. Each test builds fresh activities, and
 * the main field holds the launcher from the latest flowerTab call, so assertions that pop started
 * intents read that instance. After every action the main looper is idled so that posted and
 * delayed work runs before the next assertion.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.callback.AdEventDispatcher;
import flc.ast.activity.ArticleWebViewClient;
import flc.ast.activity.FlowerTypesActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.TypesDesActivity;
import flc.ast.fragment.FlowerFragment;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import stark.common.api.StkResApi;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

/** The flower tab, search, the paged type list and the article details, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class FlowerTabTest {
    /**
     * Preference key under which the detail screen keeps favourite URLs; tests read it through
     * SPUtil to see whether a URL was added or removed.
     */
    private static final String KEY = "MyArticleCollect";
    /**
     * Reassigned by each flowerTab call, so started-intent checks against it only see intents from
     * the current launcher.
     */
    private MainActivity main;

    // ---- the flower tab ----
    @Test
    public void flowerTabListsOpenTypesAndDetails() {
        View root = flowerTab();
        RecyclerView nurture = root.findViewById(R.id.nurtureList);
        RecyclerView maintenance = root.findViewById(R.id.mainList);
        // The nurture list holds one page of three rows and the maintenance list holds four.
        assertEquals(3, nurture.getAdapter().getItemCount());
        assertEquals(4, maintenance.getAdapter().getItemCount());
        assertTrue(texts(nurture).contains("Watering a rose")); // mode 7 rows
        assertTrue(texts(maintenance).containsAll(List.of("Watering basics", "Water when the top inch of soil feels dry to the touch.")));

        root.findViewById(R.id.secondTypeView).performClick(); // child tag 2 of oJsgrzOlSKJ
        assertStarted(main, FlowerTypesActivity.class);
        // The second shortcut hands over a bare tag id, type 0 and its title string through
        // FlowerTypesActivity's static fields.
        assertEquals("pT9sKm4VxNb", FlowerTypesActivity.typeUrl);
        assertEquals(0, FlowerTypesActivity.Type);
        assertEquals(main.getString(R.string.flower_type2_title), FlowerTypesActivity.typeName);
        root.findViewById(R.id.maintenanceView).performClick();
        assertStarted(main, FlowerTypesActivity.class);
        // The maintenance entry sets type 1 and a URL that ends with a path segment rather than a
        // bare id.
        assertEquals(1, FlowerTypesActivity.Type);
        assertTrue(FlowerTypesActivity.typeUrl.endsWith("/2J7WEPRpYoH"));

        // "change" loads a random page of three; within 60 taps some page other than the first shows
        BaseQuickAdapter<StkResBean, ?> nurtureAdapter = adapter(nurture);
        String first = nurtureAdapter.getItem(0).getName();
        // The loop stops once the first row's name changes, or after 60 taps, and each tap must
        // still leave exactly three rows.
        for (int i = 0; i < 60 && first.equals(nurtureAdapter.getItem(0).getName()); i++) {
            root.findViewById(R.id.refreshView).performClick();
            assertEquals(3, nurtureAdapter.getItemCount());
            // The regex keeps the digits before the trailing ".html", so ".../7.html" gives 7, and
            // 7 % 3 == 1 shows that the page starts on a page boundary.
            int n = Integer.parseInt(nurtureAdapter.getItem(0).getUrl().replaceAll(".*/(\\d+)\\.html", "$1"));
            assertEquals(1, n % 3); // a whole page: items 1, 4, 7, 10, 13
        }
        assertNotEquals(first, nurtureAdapter.getItem(0).getName());

        // The bean is read before the click so that all four handed-over fields can be compared
        // against the same row in one assertion.
        StkResBean row = adapter(maintenance).getItem(1);
        clickRow(maintenance, 1);
        assertStarted(main, TypesDesActivity.class);
        assertEquals(row.getUrl() + row.getName() + row.getDesc() + row.getThumbUrl(), TypesDesActivity.webUrl
                + TypesDesActivity.webTitle + TypesDesActivity.webDes + TypesDesActivity.webPic);
    }

    // ---- search ----
    @Test
    public void searchFromTheFlowerTab() {
        flowerTab().findViewById(R.id.searchLayout).performClick();
        SearchActivity search = startNext(main, SearchActivity.class);
        TextView input = search.findViewById(R.id.etSearch);
        RecyclerView results = search.findViewById(R.id.rvSearch);
        RecyclerView hot = search.findViewById(R.id.rvHot);
        // The result list stays hidden until a search returns matches.
        assertEquals(View.GONE, results.getVisibility());
        assertTrue(texts(hot).contains("Orchid"));

        input.setText("   "); // blank: nothing is asked
        search.findViewById(R.id.tvSearch).performClick();
        // Blank input leaves the adapter empty and the result list hidden.
        assertEquals(0, search.adapter.getItemCount());
        assertEquals(View.GONE, results.getVisibility());

        input.setText("succulent");
        search.findViewById(R.id.tvSearch).performClick();
        // Lets the posted search answer arrive before visibility is checked.
        idle(0);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertAllMatch(search, "succulent");
        // The first match must be drawn on screen, not only held in the adapter.
        assertTrue(texts(results).contains(search.adapter.getItem(0).getName()));

        // Tapping a hot word copies its text into the input and searches again; the match check
        // lowercases the text, so "Rose" is matched as "rose".
        clickRow(hot, 0); // "Rose"
        assertEquals("Rose", input.getText().toString());
        assertAllMatch(search, "rose");

        StkResBean found = search.adapter.getItem(0);
        clickRow(results, 0);
        assertStarted(search, TypesDesActivity.class);
        assertEquals(found.getUrl(), TypesDesActivity.webUrl);
    }

    // ---- the paged type list ----
    @Test
    public void typeListPagesRefreshesAndEnds() {
        flowerTab().findViewById(R.id.thirdTypeView).performClick(); // Succulents, 10 items
        FlowerTypesActivity types = startNext(main, FlowerTypesActivity.class);
        SmartRefreshLayout layout = types.findViewById(R.id.refreshLayout);
        RecyclerView list = types.findViewById(R.id.rvFlowerTypes);
        BaseQuickAdapter<StkResBean, ?> rows = adapter(list);
        assertTrue(texts(types.findViewById(R.id.tvFlowerTypesTitle)).contains(types.getString(R.string.flower_type3_title)));
        // The first page shows 8 of the 10 items.
        assertEquals(8, rows.getData().size());
        assertTrue(texts(list).contains("Echeveria"));

        // Scrolling far past the end triggers the automatic load-more, and idle(100) lets page 2
        // arrive.
        list.scrollBy(0, 10000); // scrolling to the end loads page 2: 2 more
        idle(100);
        assertEquals(10, rows.getData().size());
        // Because page 2 was not empty, the layout returns to idle with load-more still enabled.
        assertEquals(RefreshState.None, layout.mState);
        assertTrue(layout.mEnableLoadMore);

        pullUpAtEnd(list, layout); // page 3: empty
        assertEquals(10, rows.getData().size());
        assertFalse(layout.mEnableLoadMore); // load-more is off now
        // The empty page puts a single child view into the adapter's empty layout.
        assertEquals(1, rows.getEmptyLayout().getChildCount());
        // autoLoadMore reports false once load-more has been switched off.
        assertFalse(layout.autoLoadMore());

        list.scrollToPosition(0);
        idle(100);
        // A pull from y 40 to y 100 is only 60 px, in ten moves of 6 px, so the header springs
        // back and mSpinner returns to 0.
        drag(layout, 40, 100); // too short a pull springs back
        assertEquals(10, rows.getData().size());
        assertEquals(RefreshState.None, layout.mState);
        assertEquals(0, layout.mSpinner);
        // A 400 px pull refreshes, and page 1 replaces the 10 rows with 8.
        drag(layout, 40, 440); // pull down: page 1 again
        assertEquals(8, rows.getData().size());
        assertEquals(0, layout.mSpinner);

        StkResBean row = rows.getItem(2);
        clickRow(list, 2);
        assertStarted(types, TypesDesActivity.class);
        assertEquals(row.getUrl(), TypesDesActivity.webUrl);
        // The back icon finishes the screen.
        types.findViewById(R.id.ivFlowerTypesBack).performClick();
        assertTrue(types.isFinishing());

        // recreated (a rotation): the tag id is not prefixed a second time
        String url = FlowerTypesActivity.typeUrl;
        // Here typeUrl carries the service path plus the tag id, unlike the bare id that the
        // second shortcut set.
        assertTrue(url, url.endsWith("/getTagResourceList/sU2cLw8ZrYd"));
        // Recreating runs the activity's creation again; the static typeUrl must come out
        // unchanged.
        Robolectric.buildActivity(FlowerTypesActivity.class).setup().recreate();
        assertEquals(url, FlowerTypesActivity.typeUrl);
    }

    // ---- article details ----
    @Test
    public void articleDetailsFavouriteShareAndCancel() {
        RecyclerView nurture = flowerTab().findViewById(R.id.nurtureList);
        clickRow(nurture, 0);
        TypesDesActivity des = startNext(main, TypesDesActivity.class);
        String url = TypesDesActivity.webUrl;
        WebView web = des.findViewById(R.id.webView);
        // The detail screen loads the handed-over URL into its WebView through
        // ArticleWebViewClient.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient() instanceof ArticleWebViewClient);
        assertEquals("Watering a rose", ((TextView) des.findViewById(R.id.tvTypesTitle)).getText().toString());
        assertEquals(R.drawable.ic_collect_off, star(des));

        View panel = des.findViewById(R.id.llPopup);
        des.findViewById(R.id.ivTypesMore).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Adding a favourite hides the panel, turns the star on, stores the URL and shows a
        // dialog.
        des.findViewById(R.id.llUnCollect).performClick(); // add
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(R.drawable.ic_collect_on, star(des));
        assertTrue(SPUtil.getString(des, KEY, "").contains(url));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Share in the dialog dismisses it and starts a chooser.
        dialog.findViewById(R.id.tvShare).performClick();
        assertFalse(dialog.isShowing());
        assertShared(des, url);

        des.findViewById(R.id.ivTypesMore).performClick();
        des.findViewById(R.id.llShare).performClick();
        assertShared(des, url);
        // Cancel only hides the panel; the share above has already started its chooser.
        des.findViewById(R.id.llCancel).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        des.findViewById(R.id.ivTypesMore).performClick();
        des.findViewById(R.id.llUnCollect).performClick(); // remove
        assertEquals(R.drawable.ic_collect_off, star(des));
        assertFalse(SPUtil.getString(des, KEY, "").contains(url));
        // Lets the posted toast show; its text must equal the string resource with that numeric
        // id.
        idle(0);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(des.getString(2131689534)));
    }

    // ---- rules and error paths ----
    @Test
    public void favouritesAreKeptPerUrlAcrossScreens() {
        RecyclerView maintenance = flowerTab().findViewById(R.id.mainList);
        List<String> urls = new ArrayList<>();
        // Each pass opens one row and favourites it, recording the handed-over URL.
        for (int i = 0; i < 2; i++) { // favour two articles
            clickRow(maintenance, i);
            TypesDesActivity des = startNext(main, TypesDesActivity.class);
            urls.add(TypesDesActivity.webUrl);
            des.findViewById(R.id.ivTypesMore).performClick();
            des.findViewById(R.id.llUnCollect).performClick();
        }
        clickRow(maintenance, 0); // reopened: starred, removable
        TypesDesActivity again = startNext(main, TypesDesActivity.class);
        assertEquals(R.drawable.ic_collect_on, star(again));
        again.findViewById(R.id.ivTypesMore).performClick();
        again.findViewById(R.id.llUnCollect).performClick();
        String stored = SPUtil.getString(again, KEY, "");
        // Checking the quoted form matches a whole stored entry, so a URL that is a prefix of
        // another does not count.
        assertFalse(stored.contains("\"" + urls.get(0) + "\""));
        assertTrue(stored.contains("\"" + urls.get(1) + "\"")); // the other one stays
        clickRow(maintenance, 2); // never favoured
        // A row that was never favourited opens with the star off.
        assertEquals(R.drawable.ic_collect_off, star(startNext(main, TypesDesActivity.class)));
    }

    @Test
    public void emptyAnswersLeaveScreensSane() {
        // a type whose tag the service does not know: empty first page, empty view, no load-more
        FlowerTypesActivity.Type = 0;
        FlowerTypesActivity.typeName = "Nothing";
        FlowerTypesActivity.typeUrl = "unknownTag";
        FlowerTypesActivity types = Robolectric.buildActivity(FlowerTypesActivity.class).setup().get();
        SmartRefreshLayout layout = types.findViewById(R.id.refreshLayout);
        BaseQuickAdapter<StkResBean, ?> rows = adapter(types.findViewById(R.id.rvFlowerTypes));
        assertEquals(0, rows.getData().size());
        assertTrue(rows.hasEmptyView());
        assertFalse(layout.autoLoadMore());
        // A refresh still runs on an empty type; after 1000 ms the layout is idle again and the
        // empty view remains.
        assertTrue(layout.autoRefresh()); // refresh still answers
        idle(1000);
        assertEquals(RefreshState.None, layout.mState);
        assertTrue(rows.hasEmptyView());

        // a type list of two tags: the shortcuts to tags 3 and 4 open nothing
        View root = flowerTab();
        FlowerFragment tab = (FlowerFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabContent);
        // The callback forwards only the first two tags to a dispatcher wrapping the fragment, so
        // the fragment is left with two tags.
        StkResApi.getChildTagList(null, "/oJsgrzOlSKJ", null, (ok, msg, tags) ->
                new AdEventDispatcher(tab, 19).onResult(true, "success", tags.subList(0, 2)));
        root.findViewById(R.id.fourthTypeView).performClick();
        // Nothing is started, so the queue yields null.
        assertNull(shadowOf(main).getNextStartedActivity());
        root.findViewById(R.id.secondTypeView).performClick();
        assertStarted(main, FlowerTypesActivity.class);

        // a search with no match shows no result list
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.etSearch)).setText("zzqx");
        // A term with no match must keep the result list hidden.
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.rvSearch).getVisibility());
    }

    // ---- helpers ----
    /** The launcher with its flower tab open: the tab's view. */
    private View flowerTab() {
        // setup runs creation through resume; the tab click swaps FlowerFragment into tabContent,
        // and idle(0) commits that pending transaction before the view is read.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabFlower).performClick();
        idle(0);
        return ((FlowerFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabContent)).requireView();
    }

    /**
     * idleFor advances the clock by millis and runs the tasks that come due; idle then runs
     * anything queued for the new current time, so idle(0) just flushes.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<StkResBean, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<StkResBean, ?>) rv.getAdapter();
    }

    /** What RecyclerView does on a tap. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void clickRow(RecyclerView rv, int position) {
        // Bypasses touch dispatch by calling the item listener with the row's view; the row must
        // already be laid out, or the holder lookup returns null and the call throws.
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        a.getOnItemClickListener().onItemClick(a, rv.findViewHolderForAdapterPosition(position).itemView, position);
        idle(0);
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        // The activity is built from the popped intent, so its extras reach the new screen.
        T activity = Robolectric.buildActivity(cls, assertStarted(from, cls)).setup().get();
        idle(0);
        return activity;
    }

    private static Intent assertStarted(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start; if nothing was started, the null intent throws and the test fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertShared(Activity from, String url) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT, and its text must be the
        // article URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertAllMatch(SearchActivity search, String key) {
        // At least one result is required; each row's name and description are joined and
        // lowercased, so the key must be passed in lowercase.
        assertTrue(search.adapter.getItemCount() > 0);
        for (StkResBean bean : search.adapter.getData()) {
            String text = bean.getName() + " " + bean.getDesc();
            assertTrue(text, text.toLowerCase().contains(key));
        }
    }

    private static int star(Activity des) {
        // Returns the resource id the star drawable was created from, letting tests tell the on
        // and off icons apart.
        return shadowOf(((ImageView) des.findViewById(R.id.ivCollectState)).getDrawable()).getCreatedFromResId();
    }

    /** The list scrolled to its end, then a finger pulls the layout up and lets go. */
    private static void pullUpAtEnd(RecyclerView list, SmartRefreshLayout layout) {
        // Puts the last row on screen first so that the upward pull reaches load-more instead of
        // scrolling the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        drag(layout, 440, 40);
    }

    private static void drag(View target, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Events are sent at the horizontal centre of the target.
        float x = target.getWidth() / 2f;
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves 16 ms apart; from 440 to 40 each step moves 40 px, giving
            // 400, 360 and so on down to 40.
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        // The finger lifts at t + 200 ms, and two idle seconds let the spring-back or the loading
        // animation and its data finish.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        idle(2000);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // Depth-first, so texts come out in layout order, each TextView's text before any of its
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
