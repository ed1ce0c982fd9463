/*
 * Searches the source text in sourceView for the keyword typed into findInput, ignoring case, and
 * either shows a not-found toast or highlights the matches and reveals the layout given.
 */
package app.inspector.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bestapp.webinspector.MainActivity;
import com.bestapp.webinspector.R;

public class FindClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout layout;

    public FindClickListener(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.findInput.clearFocus();
        //get keyword
        String keyword = activity.findInput.getText().toString().toLowerCase().trim();
        // Keyword and text are both lowercased, so "DIV" finds "<div"; an empty keyword after
        // trimming counts as not found.
        if (keyword.equals("") || activity.sourceView.getText().toString().toLowerCase().indexOf(keyword) == -1) {
            Toast.makeText(activity, R.string.not_found, Toast.LENGTH_SHORT).show();
        } else {
            MainActivity.highlightMatches(activity, activity.sourceView.getText().toString().trim(), keyword);
            layout.setVisibility(View.VISIBLE);
        }
    }
}
