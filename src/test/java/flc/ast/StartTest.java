/*
 * Launches MainActivity with Robolectric's native graphics, prints the text of every visible
 * TextView and writes a picture of the screen to target/start.png. It then checks that the home
 * fragment fills tabContent and that the flower tab label is on screen. A "HIDE_HOME" broadcast
 * with a boolean "Message" extra must hide the bottom bar when true and show it when false. The
 * collection tab must start MyCollectionActivity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.MyCollectionActivity;
import flc.ast.fragment.HomePageFragment;

/** The README's start: launches the app, prints what the screen shows and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen shows: " + texts);
        // setup() has already laid out the window, so the decor view has a real size; native
        // graphics mode makes draw produce actual pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create a
        // missing target folder.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.tabContent) instanceof HomePageFragment);
        assertTrue(texts.contains(activity.getString(R.string.tab_flower)));

        View bar = activity.findViewById(R.id.bottomBar);
        activity.sendBroadcast(new Intent("HIDE_HOME").putExtra("Message", true));
        // Broadcasts are delivered on the main looper, so it must be idled before the bar's
        // visibility is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, bar.getVisibility());
        activity.sendBroadcast(new Intent("HIDE_HOME").putExtra("Message", false));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, bar.getVisibility());

        activity.findViewById(R.id.tabCollection).performClick();
        assertEquals(MyCollectionActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void collectTexts(View view, List<String> texts) {
        // Skips invisible and gone views together with their whole subtree, so hidden screens add
        // no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the ViewGroup check that follows recurses into child views in
        // layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
