// Stand-in for the maker's framework: base splash screen that goes on to the main screen.
package stark.common.core.splash;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class ADBaseSplashActivity extends AppCompatActivity {
    // The main screen; null means the package's launcher activity.
    protected Class<?> getMainActivityClass() {
        return null;
    }

    public void goToMainActivity() {
        Class<?> main = getMainActivityClass();
        Intent intent = main != null ? new Intent(this, main)
                : getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Never restart this screen itself (it may be the launcher).
        if (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(getClass().getName()))) {
            startActivity(intent);
        }
        finish();
    }
}
