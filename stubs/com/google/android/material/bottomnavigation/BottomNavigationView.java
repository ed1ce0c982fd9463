// Stand-in for the material library's BottomNavigationView, which no registry serves with the
// shrunk interface b_2. A horizontal LinearLayout that holds the bottom buttons and keeps the b_2
// listener set on it.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomNavigationView extends LinearLayout {

    public interface b_2 {
    }

    public b_2 listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnNavigationItemSelectedListener(b_2 listener) {
        this.listener = listener;
    }
}
