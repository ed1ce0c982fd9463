/*
 * WebView client that, after the base class handles a finished load, makes the activity's
 * infoWebView visible, whichever WebView the client is attached to.
 */
package app.inspector.listeners;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bestapp.webinspector.MainActivity;

public class PageFinishedClient extends WebViewClient {
    public final MainActivity activity;

    public PageFinishedClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.infoWebView.setVisibility(View.VISIBLE);
    }
}
