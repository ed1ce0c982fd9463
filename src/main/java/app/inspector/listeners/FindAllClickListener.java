/*
 * Starts a WebView search for the text in searchText, then closes the find dialog and hides the
 * keyboard tied to findInput.
 */
package app.inspector.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.bestapp.webinspector.MainActivity;

public class FindAllClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final WebView webView;
    public final EditText searchText;

    public FindAllClickListener(MainActivity activity, WebView webView, EditText searchText) {
        this.activity = activity;
        this.webView = webView;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        // findAllAsync returns at once and marks matches in the page later, so the dialog is
        // dismissed without waiting for the search.
        webView.findAllAsync(searchText.getText().toString());
        activity.findDialog.dismiss();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.findInput.getWindowToken(), 0);
    }
}
