/*
 * Checks the state right after setup: page view shown, suggestion panel hidden, JavaScript on, and
 * the activity itself registered as $$. It then opens each dialog from the bottom bar in turn and
 * checks the request that the Source button sends.
 */
package com.bestapp.webinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;

import app.inspector.listeners.NavListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithMainScreenAndBottomBarOpensItsDialogs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.suggestionPanel.getVisibility());
        assertEquals("Reload", activity.refreshAnimation.getText().toString());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(activity.webView).getJavascriptInterface("$$") == activity);
        // The console client returns false for a log message, so the message is left to the
        // default handling.
        assertFalse(shadowOf(activity.webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage("m", "s", 1, ConsoleMessage.MessageLevel.LOG)));
        // Reads the bar's listener field directly to check that NavListener is installed.
        assertTrue(((BottomNavigationView) activity.findViewById(R.id.bottomBar)).listener instanceof NavListener);

        activity.findViewById(R.id.findButton).performClick();
        assertTrue(activity.findDialog.isShowing());
        activity.findDialog.dismiss();
        activity.findViewById(R.id.optionsButton).performClick();
        assertTrue(activity.popupDialog.isShowing());
        activity.popupDialog.dismiss();
        activity.findViewById(R.id.infoButton).performClick();
        assertTrue(activity.infoDialog.isShowing());
        activity.infoDialog.dismiss();
        activity.findViewById(R.id.tagsButton).performClick();
        AlertDialog tags = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tags.isShowing());
        // The tag picker lists 13 tags with div at position 2, the position EditingTest chooses.
        assertEquals(13, tags.getListView().getAdapter().getCount());
        assertEquals("div", tags.getListView().getAdapter().getItem(2));
        tags.dismiss();
        // Source opens no dialog of its own: it sends the whole-document request at once.
        activity.findViewById(R.id.sourceButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:$$.print('<!DOCTYPE html>' + document.documentElement.outerHTML);", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
