/*
 * Web chrome client whose console callback returns false for every message, so none is consumed
 * here and the WebView's default console handling applies.
 */
package app.inspector.listeners;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.bestapp.webinspector.MainActivity;

public class ConsoleChromeClient extends WebChromeClient {

    public final MainActivity activity;

    public ConsoleChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        return false;
    }
}
