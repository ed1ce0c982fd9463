/*
 * Reapplies the activity's options through MainActivity.applyOptions whenever a compound button's
 * checked state changes; neither the button nor its new value is read.
 */
package app.inspector.listeners;

import android.widget.CompoundButton;

import com.bestapp.webinspector.MainActivity;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public CheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean value) {
        MainActivity.applyOptions(activity);
    }
}
