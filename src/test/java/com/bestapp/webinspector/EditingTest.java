/*
 * Checks the edit dialog's round trips between page and editor: asking for the whole source,
 * listing elements by tag, and picking an element through the options dialog. Robolectric runs no
 * page script, so each test reads the javascript: URL the activity sent and then plays the page's
 * reply by calling print itself. Assertions follow htmlMode, elementMode, pendingUrl and baseUrl
 * at each step to show which kind of reply the activity took the text for.
 */
package com.bestapp.webinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class EditingTest {
    /**
     * The exact request toggleMode sends for the whole document.
     */
    static final String ASK_PAGE = "javascript:$$.print('<!DOCTYPE html>' + document.documentElement.outerHTML);";
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowWebView web = shadowOf(activity.webView);

    /** Plays the page's part: the page calls print on the object registered as $$. */
    void pageSends(String html) {
        ((MainActivity) web.getJavascriptInterface("$$")).print(html);
        // print only posts its work, so the looper is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void clickInEditor(int id) {
        activity.editDialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sourceShowsWholePageRunLoadsItRefreshAndCancelClose() {
        // Gives the WebView a page URL first, so toggleMode has an address to store in pendingUrl.
        activity.webView.loadUrl("http://example.com/");
        click(R.id.sourceButton);
        assertEquals(ASK_PAGE, web.getLastLoadedUrl());
        pageSends("<!DOCTYPE html><html><body>old</body></html>");
        assertTrue(activity.editDialog.isShowing());
        assertTrue(activity.htmlMode);
        // The reply arrived while pendingUrl was set, so it counts as the whole page, with the
        // stored URL as baseUrl.
        assertEquals("http://example.com/", activity.baseUrl);
        activity.sourceView.setText("<html><body>new</body></html>");
        // Run on a whole page loads the edited text as data under baseUrl instead of injecting it,
        // then closes the editor.
        clickInEditor(R.id.runButton);
        assertEquals("http://example.com/", web.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<html><body>new</body></html>", web.getLastLoadDataWithBaseURL().data);
        assertFalse(activity.editDialog.isShowing());

        click(R.id.sourceButton);
        pageSends("<!DOCTYPE html><html><body>new</body></html>");
        // While the whole page is showing, the refresh button closes the editor and leaves source
        // mode.
        clickInEditor(R.id.refreshButton);
        assertFalse(activity.editDialog.isShowing());
        assertFalse(activity.htmlMode);

        // An element reply clears htmlMode, so the same refresh button now asks the page for its
        // source again.
        pageSends("<p>element</p>");
        // Robolectric's getUrl() gives the last javascript: URL; a real WebView keeps the page's.
        activity.webView.loadUrl("http://example.com/");
        clickInEditor(R.id.refreshButton);
        assertEquals(ASK_PAGE, web.getLastLoadedUrl());
        assertEquals("http://example.com/", activity.pendingUrl);
        // Cancel only closes the editor: the last recorded load is still the source request.
        clickInEditor(R.id.cancelButton);
        assertFalse(activity.editDialog.isShowing());
        assertEquals(ASK_PAGE, web.getLastLoadedUrl());
    }

    @Test
    public void tagListShowsElementsThenRunAsksForWholePage() {
        click(R.id.tagsButton);
        // Item 2 of the tag list is div.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(web.getLastLoadedUrl().contains("getElementsByTagName('div')"));
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.inspectMode=false;"));
        // Choosing a tag also sets elementMode, which changes what Run does with the list.
        assertTrue(activity.elementMode);
        pageSends("<div>one</div>\n<div>two</div>\n");
        assertEquals("<div>one</div>\n<div>two</div>\n", activity.sourceView.getText().toString());
        assertFalse(activity.htmlMode);

        // Run in element mode does not inject the list; it asks for the whole page and keeps the
        // editor open, and the reply then switches to source mode with pendingUrl used up.
        clickInEditor(R.id.runButton);
        assertEquals(ASK_PAGE, web.getLastLoadedUrl());
        assertNotNull(activity.pendingUrl);
        assertTrue(activity.editDialog.isShowing());
        pageSends("<!DOCTYPE html><html></html>");
        assertTrue(activity.htmlMode);
        assertFalse(activity.elementMode);
        assertNull(activity.pendingUrl);
    }

    @Test
    public void optionsArmPickingAndRunReplacesThePickedElementOrItsParent() {
        // Set first so the test can show that turning inspect on clears it.
        activity.elementMode = true;
        click(R.id.optionsButton);
        ((CheckBox) activity.popupDialog.findViewById(R.id.inspectCheck)).setChecked(true);
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.inspectMode=true;window.pickParent=false;"));
        assertTrue(web.getLastLoadedUrl().endsWith(MainActivity.INSPECTOR_SCRIPT));
        assertFalse(activity.elementMode);
        ((CheckBox) activity.popupDialog.findViewById(R.id.parentCheck)).setChecked(true);
        assertEquals(Boolean.TRUE, activity.sourceView.getTag());
        // Clearing the tag before pressing Apply shows that Apply reads the checkboxes again
        // instead of relying on the earlier change.
        activity.sourceView.setTag(null);
        activity.popupDialog.findViewById(R.id.applyButton).performClick();
        assertEquals(Boolean.TRUE, activity.sourceView.getTag());
        activity.popupDialog.findViewById(R.id.optionsCloseButton).performClick();
        assertFalse(activity.popupDialog.isShowing());

        pageSends("<div><p>picked</p></div>");
        activity.sourceView.setText("<div>new</div>");
        clickInEditor(R.id.runButton);
        // With parent picking on, Run replaces the picked element's parent; the new HTML is passed
        // as a double-quoted string with "/" written as "\/".
        assertEquals("javascript:window.gantiparent(\"<div>new<\\/div>\");", web.getLastLoadedUrl());
        assertFalse(activity.editDialog.isShowing());

        ((CheckBox) activity.popupDialog.findViewById(R.id.parentCheck)).setChecked(false);
        pageSends("<p>picked</p>");
        activity.sourceView.setText("<p class='it'>It's\nnew</p>");
        clickInEditor(R.id.runButton);
        // With it off, Run calls ganti on the element itself; the newline becomes \n while single
        // quotes stay as they are inside the double-quoted string.
        assertEquals("javascript:window.ganti(\"<p class='it'>It's\\nnew<\\/p>\");", web.getLastLoadedUrl());
    }
}
