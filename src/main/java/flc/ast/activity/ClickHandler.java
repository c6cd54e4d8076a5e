package flc.ast.activity;

import android.app.Activity;
import android.view.View;

/**
 * Back button of FlowerTypesActivity (kind 0), IdentifyDesActivity (1) and
 * PlantIdentifyActivity (2): every kind closes the host screen.
 */
public class ClickHandler implements View.OnClickListener {
    private final Activity host;

    public ClickHandler(Activity host, int kind) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        host.finish();
    }
}
