/*
 * Shows the one Dialog it was built with each time its view is clicked, changing nothing else, so
 * a new instance per button serves every button whose only job is to open a dialog.
 */
package app.inspector.listeners;

import android.app.Dialog;
import android.view.View;

import com.bestapp.webinspector.MainActivity;

/**
 * Shows the dialog given; every button that only opens a dialog shares this listener.
 */
public class ShowDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ShowDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
    }
}
