/*
 * Steps the WebView's find highlight back to the previous match on each click, since
 * findNext(false) searches backward from the current match.
 */
package app.inspector.listeners;

import android.view.View;
import android.webkit.WebView;

import com.bestapp.webinspector.MainActivity;

public class FindPrevClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final WebView webView;

    public FindPrevClickListener(MainActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        webView.findNext(false);
    }
}
