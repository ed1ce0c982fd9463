/*
 * On click, plays the refresh animation, asks the main WebView to reload its current page and sets
 * the activity's reloaded flag to true.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshAnimation.playAnimation();
        activity.webView.reload();
        activity.reloaded = true;
    }
}
