/*
 * Drives the activity's browsing controls under Robolectric, where the WebView only records loads
 * and never runs a page. The type helper plays a user pressing search in the address bar, and
 * ShadowWebView's callback switches decide whether those loads reach onPageFinished, which is what
 * fills the suggestion list. The tests then check the recorded URLs, the suggestion filter, back
 * and reload, and the info dialog's own web view.
 */
package com.bestapp.webinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and
     * shares no state.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowWebView web = shadowOf(activity.webView);

    void type(String text, boolean pageLoads) {
        // With pageLoads set, the load started below runs the client's page-finished callback, so
        // the typed URL joins the suggestions and applyOptions runs.
        if (pageLoads) web.performSuccessfulPageLoadClientCallbacks();
        activity.urlInput.setText(text);
        activity.urlInput.requestFocus();
        // The shadow's current focus is set as well, so the keyboard-hiding code finds urlInput as
        // the focused view.
        shadowOf(activity).setCurrentFocus(activity.urlInput);
        activity.urlInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Switched off right after the typed load, so the javascript: URL that onPageFinished
        // sends through applyOptions does not finish as a page in its turn and join the
        // suggestions.
        web.performNoPageLoadClientCallbacks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, 10 ms apart, for about two seconds in all, idling the main looper
     * each round because the filtered rows can appear only after work off the test thread; it
     * returns the adapter once its count equals rows.
     */
    ListAdapter waitForRows(int rows) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ListAdapter adapter = activity.suggestionListView.getAdapter();
            if (adapter != null && adapter.getCount() == rows) return adapter;
            Thread.sleep(10);
        }
        throw new AssertionError("the list never showed " + rows + " rows");
    }

    @Test
    public void addressBarSearchesAddsSchemeOrOpensAsTypedAndHidesKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(activity.urlInput, 0);
        type("cats", false);
        assertEquals("https://www.google.com/search?q=cats", web.getLastLoadedUrl());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        type("example.org", false);
        assertEquals("http://example.org", web.getLastLoadedUrl());
        type("https://example.net/a", false);
        assertEquals("https://example.net/a", web.getLastLoadedUrl());
    }

    @Test
    public void suggestionsCollectFinishedPagesFilterAndOpenTheTappedRow() throws Exception {
        for (String url : new String[] {"alpha.com", "beta.org", "gamma.org", "http://beta.org"}) {
            type(url, true);
        }
        assertEquals(3, activity.suggestions.size());
        assertEquals("http://beta.org", activity.urlInput.getText().toString());
        // The last recorded load is the options script sent when the page finished, with both
        // checkboxes still off.
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.inspectMode=false"));

        activity.urlInput.performClick();
        assertEquals(View.VISIBLE, activity.suggestionPanel.getVisibility());
        activity.urlInput.setText("");
        waitForRows(3);
        activity.urlInput.setText("zebra");
        waitForRows(0);
        activity.urlInput.setText("GAMMA");
        TextView row = waitForRows(1).getView(0, null, activity.suggestionListView).findViewById(R.id.text1);
        assertEquals("http://gamma.org", row.getText().toString());
        // Tapping a row loads its URL and hides the panel again.
        activity.suggestionListView.performItemClick(null, 0, 0);
        assertEquals("http://gamma.org", web.getLastLoadedUrl());
        assertEquals(View.GONE, activity.suggestionPanel.getVisibility());
    }

    @Test
    public void backGoesBackInHistoryElseClosesAndReloadReloads() {
        // With two history entries, the first back press goes back without closing; with no
        // history left, the second finishes the activity.
        web.pushEntryToHistory("http://one.example/");
        web.pushEntryToHistory("http://two.example/");
        activity.findViewById(R.id.backButton).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());

        activity.refreshAnimation.performClick();
        assertEquals(1, web.getReloadInvocations());
        assertTrue(activity.reloaded);
        // Moving the main clock on one second lets the refresh animation complete a full
        // 360-degree turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(360f, activity.refreshAnimation.getRotation(), 0.1f);
    }

    @Test
    public void infoDialogLoadsPagesKeepsKeysAndBackHidesThenCloses() {
        activity.findViewById(R.id.infoButton).performClick();
        ShadowWebView info = shadowOf(activity.infoWebView);
        // Lets later loads in the info view finish, so its page-finished client runs and makes the
        // view visible, which is checked after idling below.
        info.performSuccessfulPageLoadClientCallbacks();
        activity.infoDialog.findViewById(R.id.privacyButton).performClick();
        assertEquals("https://apphelp.example/privacy.html", info.getLastLoadedUrl());
        activity.infoDialog.findViewById(R.id.helpButton).performClick();
        assertEquals("https://apphelp.example/help.html", info.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.infoWebView.getVisibility());
        activity.infoDialog.findViewById(R.id.infoRefresh).performClick();
        assertEquals(1, info.getReloadInvocations());

        // A back key sent to the info dialog is swallowed and the dialog stays open; only its own
        // back button steps out, first hiding the page, then closing the dialog.
        activity.infoDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.infoDialog.isShowing());
        activity.infoDialog.findViewById(R.id.infoBackButton).performClick();
        assertEquals(View.GONE, activity.infoWebView.getVisibility());
        assertTrue(activity.infoDialog.isShowing());
        activity.infoDialog.findViewById(R.id.infoBackButton).performClick();
        assertFalse(activity.infoDialog.isShowing());
    }
}
