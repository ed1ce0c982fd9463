// Stand-in for the material library's BottomNavigationView. The real one needs AndroidX AppCompat's
// resources and a menu, which this build doesn't carry. A horizontal LinearLayout that holds the
// bottom buttons and keeps the OnNavigationItemSelectedListener set on it.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomNavigationView extends LinearLayout {

    /**
     * Empty here; the real interface declares boolean onNavigationItemSelected(MenuItem).
     */
    public interface OnNavigationItemSelectedListener {
    }

    public OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
