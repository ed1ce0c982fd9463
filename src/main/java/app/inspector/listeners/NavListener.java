package app.inspector.listeners;

import com.bestapp.webinspector.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the activity for the bottom navigation callback OnNavigationItemSelectedListener.
 */
public class NavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavListener(MainActivity activity) {
        this.activity = activity;
    }
}
