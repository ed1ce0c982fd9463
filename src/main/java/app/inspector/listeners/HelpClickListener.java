/*
 * Loads the fixed help page address into the activity's infoWebView on click, replacing whatever
 * that view showed before.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class HelpClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HelpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.infoWebView.loadUrl("https://apphelp.example/help.html");
    }
}
