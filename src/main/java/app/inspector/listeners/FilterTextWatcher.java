package app.inspector.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.bestapp.webinspector.MainActivity;
import com.bestapp.webinspector.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Refilters the suggestion list on every text change.
 */
public class FilterTextWatcher implements TextWatcher {
    static final ExecutorService FILTER_THREAD = Executors.newSingleThreadExecutor();
    public final MainActivity activity;

    public FilterTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // The text is read here; FILTER_THREAD filters the changes one at a time, in order, so the
        // last change's adapter is installed last. Only installing it goes back to the UI thread.
        final String query = s.toString();
        FILTER_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                List items = activity.suggestions;
                // keep the suggestions that contain the typed text, ignoring case
                ArrayList filtered = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    // An empty query keeps every item, since indexOf("") is 0.
                    if (items.get(i).toString().toLowerCase().indexOf(query.toLowerCase()) != -1) {
                        filtered.add(items.get(i));
                    }
                }
                // A fresh adapter is built each time; SetAdapterRunnable installs whichever
                // adapter is current when it runs.
                activity.suggestionAdapter = new SuggestionAdapter(activity, R.layout.item_listview, filtered);
                activity.runOnUiThread(new SetAdapterRunnable(activity));
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
