package flc.ast.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links of the article in TypesDesActivity's WebView; links of other schemes (app
 * deep links) are dropped.
 */
public class ArticleWebViewClient extends WebViewClient {
    public ArticleWebViewClient(TypesDesActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        // Returning true cancels the load. A link whose scheme is null is dropped too.
        return !"http".equals(scheme) && !"https".equals(scheme);
    }
}
