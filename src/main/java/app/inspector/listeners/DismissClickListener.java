/*
 * Closes the activity's popupDialog when its view is clicked; popupDialog must already be set when
 * the first click arrives.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupDialog.dismiss();
    }
}
