// Stand-in for the picture-select kit's screen (kit not served): keeps the preview asked for
// (tab 0 all, 1 video, 2 photo; position in that tab) and counts the refreshes of the pick order.
package com.stark.picselect.activity;

import androidx.appcompat.app.AppCompatActivity;

public class PictureSelectActivity extends AppCompatActivity {
    public int previewTab = -1;
    public int previewPosition = -1;
    public int positionRefreshes;

    public void goPreview(int tab, int position) {
        previewTab = tab;
        previewPosition = position;
    }

    public void refreshAllPosition() {
        positionRefreshes++;
    }
}
