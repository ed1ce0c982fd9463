/*
 * Closes the find dialog on click, then asks the input method manager to hide the soft keyboard,
 * using the window token of the activity's findInput field.
 */
package app.inspector.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bestapp.webinspector.MainActivity;

public class DismissKeyboardClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissKeyboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findDialog.dismiss();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.findInput.getWindowToken(), 0);
    }
}
