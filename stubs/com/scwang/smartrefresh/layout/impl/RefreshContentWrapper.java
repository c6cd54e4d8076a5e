// Replacement for SmartRefreshLayout 1.x (not served): RefreshContentWrapper, the scrolled content.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

public class RefreshContentWrapper {
    private final View view;

    public RefreshContentWrapper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /** Moves the content (or the given inner view, when its id is set and found) with the spinner. */
    public void moveSpinner(int spinner, int headerTranslationViewId, int footerTranslationViewId) {
        boolean translated = translate(headerTranslationViewId, spinner > 0 ? spinner : 0)
                | translate(footerTranslationViewId, spinner < 0 ? spinner : 0);
        view.setTranslationY(translated ? 0 : spinner);
    }

    private boolean translate(int id, int spinner) {
        View target = id == View.NO_ID ? null : view.findViewById(id);
        if (target == null) {
            return false;
        }
        target.setTranslationY(spinner);
        return spinner != 0;
    }
}
