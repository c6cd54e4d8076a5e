// Stand-in for the "more" kit's info screen (kit not served): closes on the title bar's back.
package com.stark.more;

import androidx.appcompat.app.AppCompatActivity;

public class CommonMoreInfoActivity extends AppCompatActivity {
}
