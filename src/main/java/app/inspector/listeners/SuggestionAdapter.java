/*
 * List adapter that shows each suggestion's toString text in the text1 view of a row inflated from
 * the given layout resource.
 */
package app.inspector.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bestapp.webinspector.R;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter {
    public Context context;
    public int layoutResourceId;
    public List items;

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0, so callers read items directly by
        // position, as ItemClickListener does.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position; convertView is not reused.
        View row = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutResourceId, null);
        TextView tv = row.findViewById(R.id.text1);
        tv.setText(items.get(position).toString());
        return row;
    }

    @Override
    public int getCount() {
        // The row count follows items, so an empty list shows no rows.
        return items.size();
    }

    public SuggestionAdapter(Context context, int layoutResourceId, List items) {
        super();
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }
}
