/*
 * Acts as a back step for the info dialog: a visible infoWebView is hidden first, and only a click
 * when it is already hidden dismisses infoDialog.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class ToggleInfoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.infoWebView.getVisibility() == View.VISIBLE) {
            activity.infoWebView.setVisibility(View.GONE);
        } else {
            activity.infoDialog.dismiss();
        }
    }
}
