package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

/**
 * Moves the find position back to the previous occurrence of the keyword, ignoring case as
 * highlightMatches does, and scrolls to that line. Past the first occurrence it goes round to the
 * last.
 */
public class SearchNextClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchNextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyword = activity.findInput.getText().toString().toLowerCase().trim();
        String text = activity.sourceView.getText().toString().toLowerCase();
        if (text.contains(keyword)) {
            // Searching from findIndex - 1 skips the match at the current position.
            activity.findIndex = text.lastIndexOf(keyword, activity.findIndex - 1);
            if (activity.findIndex == -1) activity.findIndex = text.lastIndexOf(keyword);
            int line = activity.sourceView.getLayout().getLineForOffset(activity.findIndex);
            activity.sourceView.post(new ScrollToLineRunnable(activity, line));
        }
    }
}
