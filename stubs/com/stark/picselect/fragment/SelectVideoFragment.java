// Stand-in for the picture-select kit's video tab (kit not served), hosted by PictureSelectActivity.
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectVideoFragment extends Fragment {
}
