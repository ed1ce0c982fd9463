package app.inspector.listeners;

import android.view.View;

import com.bestapp.webinspector.MainActivity;

/**
 * Moves the find position back to the previous occurrence of the keyword and scrolls to that line.
 */
public class SearchNextClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchNextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyword = activity.findInput.getText().toString();
        String text = activity.sourceView.getText().toString();
        if (text.contains(keyword)) {
            // Searching from findIndex - 1 skips the match at the current position.
            activity.findIndex = text.lastIndexOf(keyword, activity.findIndex - 1);
            int line = activity.sourceView.getLayout().getLineForOffset(activity.findIndex);
            activity.sourceView.post(new ScrollToLineRunnable(activity, line));
        }
    }
}
