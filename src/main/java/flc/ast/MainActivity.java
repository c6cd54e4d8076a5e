/*
 * Hosts three tab fragments in one container and swaps them with replace when a bottom-bar button
 * is clicked, then marks the matching button as selected. A separate bar button starts the
 * collection screen instead of swapping. The broadcast receiver is registered in onCreate and
 * unregistered in onDestroy, and sets the bar's visibility from the boolean Message extra.
 */
package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import flc.ast.activity.MyCollectionActivity;
import flc.ast.fragment.FlowerFragment;
import flc.ast.fragment.HomePageFragment;
import flc.ast.fragment.TakePhotosFragment;

/**
 * Launcher: the home, flower and photos tabs under a bottom bar, which the home tab hides while
 * it edits its records (HIDE_HOME with Message true) and shows again after (false).
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int[] TABS = {R.id.tabHome, R.id.tabFlower, R.id.tabPhotos};
    /**
     * Slots match TABS by index. The flower and photos fragments are reused across switches, while
     * showTab replaces slot 0 each time.
     */
    private final Fragment[] fragments = {new HomePageFragment(), new FlowerFragment(), new TakePhotosFragment()};
    private final BroadcastReceiver hideHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false, so the bar is shown.
            boolean hide = intent.getBooleanExtra("Message", false);
            findViewById(R.id.bottomBar).setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        findViewById(R.id.tabCollection).setOnClickListener(this);
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, hideHomeReceiver, new IntentFilter("HIDE_HOME"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        showTab(0);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(hideHomeReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tabCollection) {
            startActivity(new Intent(this, MyCollectionActivity.class));
            return;
        }
        // A click on a view that is not in TABS changes nothing.
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // a new home tab each time, so its records filter starts at "All" like its rebuilt view
        if (index == 0) fragments[0] = new HomePageFragment();
        // commitNow applies the replace at once instead of queuing it, before the selection marks
        // are updated.
        getSupportFragmentManager().beginTransaction().replace(R.id.tabContent, fragments[index]).commitNow();
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
        }
    }
}
