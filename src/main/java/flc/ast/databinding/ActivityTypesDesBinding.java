/*
 * Base binding for a detail screen built around a WebView. It stores the event container, two
 * image views, three LinearLayouts, two text views and one plain View as final fields. It passes 0
 * observable fields, so nothing in it triggers a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityTypesDesBinding extends ViewDataBinding {
    /**
     * Three LinearLayout parameters follow each other (llUnCollect, llPopup, llShare), so swapping
     * two of them compiles but binds the wrong view.
     */
    public ActivityTypesDesBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , ImageView ivCollectState
            , ImageView ivTypesMore
            , LinearLayout llUnCollect
            , LinearLayout llPopup
            , LinearLayout llShare
            , WebView webView
            , TextView ivTypesFinish
            , TextView tvTypesTitle
            , View llCancel
            ) {
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivCollectState = ivCollectState;
        this.ivTypesMore = ivTypesMore;
        this.llUnCollect = llUnCollect;
        this.llPopup = llPopup;
        this.llShare = llShare;
        this.webView = webView;
        this.ivTypesFinish = ivTypesFinish;
        this.tvTypesTitle = tvTypesTitle;
        this.llCancel = llCancel;
    }
    public final StkEvent1Container eventContainer;
    public final ImageView ivCollectState;
    public final ImageView ivTypesMore;
    public final LinearLayout llUnCollect;
    public final LinearLayout llPopup;
    public final LinearLayout llShare;
    public final WebView webView;
    public final TextView ivTypesFinish;
    public final TextView tvTypesTitle;
    /**
     * llCancel is typed as a plain View, so only View methods apply to it; ivTypesFinish is
     * likewise a TextView, not an ImageView.
     */
    public final View llCancel;
}
