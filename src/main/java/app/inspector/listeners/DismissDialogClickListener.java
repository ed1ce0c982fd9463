/*
 * Closes the activity's editDialog on click; the activity must have created editDialog before this
 * listener can fire.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editDialog.dismiss();
    }
}
