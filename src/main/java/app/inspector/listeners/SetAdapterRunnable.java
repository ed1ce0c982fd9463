/*
 * Installs activity.suggestionAdapter into the suggestion list; FilterTextWatcher posts it to the
 * UI thread after building a new adapter.
 */
package app.inspector.listeners;

import com.bestapp.webinspector.MainActivity;

public class SetAdapterRunnable implements Runnable {
    public final MainActivity activity;

    public SetAdapterRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.suggestionListView.setAdapter(activity.suggestionAdapter);
    }
}
