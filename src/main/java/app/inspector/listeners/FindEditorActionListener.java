/*
 * Runs the same source search as FindClickListener, but from the keyboard's search action:
 * findInput's keyword is matched against sourceView's text ignoring case, then a not-found toast
 * or highlighted matches follow.
 */
package app.inspector.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bestapp.webinspector.MainActivity;
import com.bestapp.webinspector.R;

public class FindEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final LinearLayout layout;

    public FindEditorActionListener(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action is handled; any other action returns false so the TextView keeps
        // its default editor behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.findInput.clearFocus();
            //get keyword
            String keyword = activity.findInput.getText().toString().toLowerCase().trim();
            if (keyword.equals("") || activity.sourceView.getText().toString().toLowerCase().indexOf(keyword) == -1) {
                Toast.makeText(activity, R.string.not_found, Toast.LENGTH_SHORT).show();
            } else {
                // Here the layout is shown before highlightMatches runs, the reverse of
                // FindClickListener's order.
                layout.setVisibility(View.VISIBLE);
                MainActivity.highlightMatches(activity, activity.sourceView.getText().toString().trim(), keyword);
            }
            return true;
        }
        return false;
    }
}
