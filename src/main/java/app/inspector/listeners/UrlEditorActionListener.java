/*
 * Turns urlInput's text into an address when the keyboard's search, done or Enter key is used,
 * loads it in the main WebView and hides the soft keyboard.
 */
package app.inspector.listeners;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bestapp.webinspector.MainActivity;

public class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public UrlEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Enter counts only on ACTION_DOWN, so the key-up does not load a second time; && binds
        // tighter than ||, so the three event checks group together.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Shift with Enter falls through to return false, leaving the key to the TextView.
            if (event == null || !event.isShiftPressed()) {
                String url;
                //jika url bukan domain
                if (activity.urlInput.getText().toString().indexOf(".") == -1) {
                    url = "https://www.google.com/search?q=" + Uri.encode(activity.urlInput.getText().toString());
                }
                //jika url bukan http
                else if (activity.urlInput.getText().toString().indexOf("https://") == -1 && activity.urlInput.getText().toString().indexOf("http://") == -1) {
                    url = "http://" + activity.urlInput.getText().toString().trim();
                } else {
                    url = activity.urlInput.getText().toString();
                }

                if (!url.equals("")) activity.webView.loadUrl(url);

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

                return true;
            }
        }
        return false;
    }
}
