/*
 * Exercises the find dialog against both of its targets: matches in the editor's source text and
 * searches in the page. The source test sends a three-line text through print, opens find from the
 * editor, and follows findIndex and the editor's scroll position as Next steps through the
 * matches. A last test pins the results of three StringHelper calls.
 */
package com.bestapp.webinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import app.text.util.StringHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindTest {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    void clickInFind(int id) {
        activity.findDialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void search(String keyword) {
        // Toasts are reset first, so each check sees only the toast raised by this search.
        ShadowToast.reset();
        activity.findInput.setText(keyword);
        activity.findInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findInSourceHighlightsEveryMatchAndNextStepsBackRound() {
        String source = "<p>cat</p>\n<p>Dog</p>\n<p>CAT and cat</p>";
        activity.print(source);
        shadowOf(Looper.getMainLooper()).idle();
        activity.editDialog.findViewById(R.id.editFindButton).performClick();
        assertTrue(activity.findDialog.isShowing());
        View findBar = activity.findDialog.findViewById(R.id.findBar);

        // Whitespace alone and a word absent from the source both report "Not found" and leave the
        // result bar hidden.
        search("  ");
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        search("bird");
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, findBar.getVisibility());

        ShadowToast.reset();
        activity.findInput.setText("cat");
        clickInFind(R.id.findSourceButton);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, findBar.getVisibility());
        Spanned text = activity.sourceView.getText();
        assertEquals(3, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
        assertEquals(source.lastIndexOf("cat"), activity.findIndex);
        int lastLineTop = activity.sourceView.getLayout().getLineTop(2);
        assertTrue(lastLineTop > 0);
        assertEquals(lastLineTop, activity.sourceView.getScrollY());

        clickInFind(R.id.findNextButton);
        assertEquals(source.indexOf("CAT"), activity.findIndex);
        assertEquals(lastLineTop, activity.sourceView.getScrollY());
        clickInFind(R.id.findNextButton);
        assertEquals(source.indexOf("cat"), activity.findIndex);
        assertEquals(0, activity.sourceView.getScrollY());
        clickInFind(R.id.findNextButton);
        assertEquals(source.lastIndexOf("cat"), activity.findIndex);
        assertEquals(lastLineTop, activity.sourceView.getScrollY());
    }

    @Test
    public void findInPageClosesDialogAndHidesKeyboardAndCloseDoesToo() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.findViewById(R.id.findButton).performClick();
        keyboard.showSoftInput(activity.findInput, 0);
        activity.findInput.setText("hello");
        // Searching the page closes the dialog and hides the keyboard shown just before.
        clickInFind(R.id.findPageButton);
        assertFalse(activity.findDialog.isShowing());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Prev and next on the bottom bar are only required to run without throwing.
        activity.findViewById(R.id.prevButton).performClick();
        activity.findViewById(R.id.nextButton).performClick();

        activity.findViewById(R.id.findButton).performClick();
        keyboard.showSoftInput(activity.findInput, 0);
        clickInFind(R.id.findCloseButton);
        assertFalse(activity.findDialog.isShowing());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void stringHelperGivesItsCommentedExamples() {
        // Each call's exact result is pinned here, so a change to the helper that alters any of
        // them fails this test.
        assertEquals(5f, StringHelper.scaleAndOffset(5, 3, 2, 1), 0f);
        assertEquals(6, StringHelper.sumLength(null, 2));
        assertEquals("ab", StringHelper.newBuilder("a").append("b").toString());
    }
}
