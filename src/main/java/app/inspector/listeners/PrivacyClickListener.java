/*
 * Loads the fixed privacy page address into the activity's infoWebView on click, the same view
 * HelpClickListener loads into.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class PrivacyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.infoWebView.loadUrl("https://apphelp.example/privacy.html");
    }
}
