/*
 * Dialog key listener that reports every key event as handled by returning true, so no key, the
 * back key included, reaches the dialog's default handling.
 */
package app.inspector.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bestapp.webinspector.MainActivity;

public class ConsumeKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;

    public ConsumeKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
