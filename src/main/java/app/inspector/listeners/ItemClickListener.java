package app.inspector.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bestapp.webinspector.MainActivity;

/**
 * Looks the tapped suggestion up by position in the adapter that the list shows, which holds the
 * filtered suggestions, applies it, then hides the panel.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity.applySuggestion(activity, (String) ((SuggestionAdapter) parent.getAdapter()).items.get(position));
        activity.suggestionPanel.setVisibility(View.GONE);
    }
}
