/*
 * Hands each click to MainActivity.openPanel with the activity given at construction; the clicked
 * View is not passed on.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class OpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openPanel(activity);
    }
}
