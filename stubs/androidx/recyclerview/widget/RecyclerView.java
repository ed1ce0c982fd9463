// Stand-in for androidx's RecyclerView, whose exceptionLabel() is package-private there. A ViewGroup
// whose exceptionLabel() describes the view, for StringHelper.describeView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Places no children, unlike RecyclerView's LayoutManager-driven layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", children=" + getChildCount();
    }
}
