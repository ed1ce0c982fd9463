/*
 * A click here calls MainActivity.toggleMode, exactly as ToggleClickListener does; this class
 * itself makes no reload call.
 */
package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

public class RefreshClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.toggleMode(activity);
    }
}
