/*
 * Forwards each click on its view to MainActivity.applyOptions for the activity given at
 * construction; the clicked View is ignored.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.applyOptions(activity);
    }
}
