/*
 * Scrolls sourceView so the top edge of line lineIndex sits at the top, with horizontal scroll at
 * zero; sourceView must already have a layout when this runs.
 */
package app.inspector.listeners;

import com.bestapp.webinspector.MainActivity;

public class ScrollToLineRunnable implements Runnable {
    public final MainActivity activity;
    public final int lineIndex;

    public ScrollToLineRunnable(MainActivity activity, int lineIndex) {
        this.activity = activity;
        this.lineIndex = lineIndex;
    }

    @Override
    public void run() {
        activity.sourceView.scrollTo(0, activity.sourceView.getLayout().getLineTop(lineIndex));
    }
}
