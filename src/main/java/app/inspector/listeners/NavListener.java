package app.inspector.listeners;

import com.bestapp.webinspector.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the activity for the bottom navigation callback b_2.
 */
public class NavListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public NavListener(MainActivity activity) {
        this.activity = activity;
    }
}
