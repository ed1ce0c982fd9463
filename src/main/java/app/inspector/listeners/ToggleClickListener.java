/*
 * Each click calls MainActivity.toggleMode for the stored activity, the same call
 * RefreshClickListener makes; the clicked view is ignored.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class ToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.toggleMode(activity);
    }
}
