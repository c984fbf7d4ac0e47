/*
 * Keeps every link inside the hosting WebView and silently ignores load errors.
 */
package habittracker.todolist.tickit.daily.planner.feature.guide;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InAppWebViewClient extends WebViewClient {

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here stops the system from handing it to another
        // app.
        view.loadUrl(url);
        return true;
    }

}
