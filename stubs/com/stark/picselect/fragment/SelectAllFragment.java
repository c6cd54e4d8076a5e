// Stand-in for the picture-select kit's all tab (kit not served), hosted by PictureSelectActivity.
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectAllFragment extends Fragment {
}
