/*
 * Turns a click on any view it is attached to into the activity's own back-press handling through
 * onBackPressed.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class BackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
