/*
 * Runs a browser screen whose page can be inspected and rewritten: onCreate builds the main view
 * and four dialogs, then wires each control to a listener that calls back into the public fields
 * and static helpers here. Page loads pass through the WebViewClient, which records each finished
 * URL as a suggestion and re-injects the inspector script with the current option checkboxes. The
 * page reaches back only through print, exposed to JavaScript as $$, which fills the edit dialog
 * with either the whole document or picked or tag-listed elements. pendingUrl decides which of
 * these arrived: toggleMode sets it before asking for the page and print clears it, while htmlMode
 * and elementMode record what the editor holds.
 */
package com.bestapp.webinspector;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.inspector.listeners.ActionClickListener;
import app.inspector.listeners.AnimatedRefreshClickListener;
import app.inspector.listeners.BackClickListener;
import app.inspector.listeners.CheckedChangeListener;
import app.inspector.listeners.ConsoleChromeClient;
import app.inspector.listeners.ConsumeKeyListener;
import app.inspector.listeners.DismissClickListener;
import app.inspector.listeners.DismissDialogClickListener;
import app.inspector.listeners.DismissKeyboardClickListener;
import app.inspector.listeners.ExecuteClickListener;
import app.inspector.listeners.FilterTextWatcher;
import app.inspector.listeners.FindAllClickListener;
import app.inspector.listeners.FindClickListener;
import app.inspector.listeners.FindEditorActionListener;
import app.inspector.listeners.FindNextClickListener;
import app.inspector.listeners.FindPrevClickListener;
import app.inspector.listeners.HelpClickListener;
import app.inspector.listeners.ItemClickListener;
import app.inspector.listeners.NavListener;
import app.inspector.listeners.OpenClickListener;
import app.inspector.listeners.PageFinishedClient;
import app.inspector.listeners.PrivacyClickListener;
import app.inspector.listeners.RefreshClickListener;
import app.inspector.listeners.ReloadClickListener;
import app.inspector.listeners.ScrollToLineRunnable;
import app.inspector.listeners.SearchNextClickListener;
import app.inspector.listeners.ShowDialogClickListener;
import app.inspector.listeners.SuggestionAdapter;
import app.inspector.listeners.TagChoiceListener;
import app.inspector.listeners.ToggleClickListener;
import app.inspector.listeners.ToggleInfoClickListener;
import app.inspector.listeners.UrlEditorActionListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * The one screen: a web view with an address bar, a bottom bar of inspector tools and four
 * dialogs. Every listener in app.inspector.listeners calls back into it.
 */
public class MainActivity extends Activity {

    /**
     * Runs in the page once: while window.inspectMode is on, a tap picks the element instead of
     * following it and sends its outerHTML, or its parent's with window.pickParent, to $$.print.
     */
    public static final String INSPECTOR_SCRIPT = "if(!window.ganti){"
            + "document.addEventListener('click',function(e){"
            + "if(!window.inspectMode)return;"
            + "e.preventDefault();e.stopPropagation();"
            + "window.el=e.target;"
            + "$$.print((window.pickParent?window.el.parentNode:window.el).outerHTML);"
            + "},true);"
            + "window.ganti=function(h){window.el.outerHTML=h;};"
            + "window.gantiparent=function(h){window.el.parentNode.outerHTML=h;};"
            + "}";

    public WebView webView;
    public WebView infoWebView;
    public EditText urlInput;
    public EditText findInput;
    /**
     * Text area of the edit dialog; it holds whatever print last received, and its tag carries the
     * pick-parent flag written by applyOptions.
     */
    public EditText sourceView;
    public LottieAnimationView refreshAnimation;
    public View suggestionPanel;
    public ListView suggestionListView;
    public SuggestionAdapter suggestionAdapter;
    /**
     * URLs of finished pages in the order first seen; onPageFinished skips any URL already
     * present, so a page opened twice appears once.
     */
    public List suggestions = new ArrayList();
    public Dialog popupDialog;
    public Dialog editDialog;
    public Dialog findDialog;
    public Dialog infoDialog;
    /**
     * True only while the editor holds the whole document that toggleMode asked for; print sets it
     * on that reply and clears it for any other text.
     */
    public boolean htmlMode;
    /**
     * In this class it is only ever cleared: by print when a whole page arrives, and by
     * applyOptions when picking is turned on.
     */
    public boolean elementMode;
    public boolean reloaded;
    /**
     * Address of the page whose source is in the editor, copied from pendingUrl when that page's
     * HTML arrives.
     */
    public String baseUrl;
    /**
     * Non-null only between toggleMode asking the page for its HTML and print receiving it; print
     * uses it to tell that reply apart from picked elements and tag lists.
     */
    public String pendingUrl;
    /**
     * Start offset of a match in sourceView's text; highlightMatches leaves it at the last match
     * and does not touch it when nothing matches.
     */
    public int findIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        urlInput = findViewById(R.id.urlInput);
        refreshAnimation = findViewById(R.id.refreshAnimation);
        suggestionPanel = findViewById(R.id.suggestionPanel);
        suggestionListView = findViewById(R.id.suggestionListView);
        popupDialog = newDialog(R.layout.dialog_options);
        editDialog = newDialog(R.layout.dialog_edit);
        findDialog = newDialog(R.layout.dialog_find);
        infoDialog = newDialog(R.layout.dialog_info);
        // These views live in the dialogs' own content views, not the activity's, so they can only
        // be looked up after newDialog has set each layout.
        sourceView = editDialog.findViewById(R.id.sourceView);
        findInput = findDialog.findViewById(R.id.findInput);
        infoWebView = infoDialog.findViewById(R.id.infoWebView);
        // Kept only as a local, because the button listener below is its sole owner; choosing an
        // item goes to TagChoiceListener.
        Dialog tagsDialog = new AlertDialog.Builder(this)
                .setItems(R.array.tags, new TagChoiceListener(this))
                .create();

        findViewById(R.id.backButton).setOnClickListener(new BackClickListener(this));
        urlInput.setOnEditorActionListener(new UrlEditorActionListener(this));
        urlInput.addTextChangedListener(new FilterTextWatcher(this));
        urlInput.setOnClickListener(new OpenClickListener(this));
        refreshAnimation.setOnClickListener(new ReloadClickListener(this));
        suggestionListView.setOnItemClickListener(new ItemClickListener(this));
        ((BottomNavigationView) findViewById(R.id.bottomBar)).setOnNavigationItemSelectedListener(new NavListener(this));
        findViewById(R.id.sourceButton).setOnClickListener(new ToggleClickListener(this));
        // The same listener class serves every show-only button; the find dialog is opened both
        // from here and from the editor, and offers both a source search and a page search.
        findViewById(R.id.tagsButton).setOnClickListener(new ShowDialogClickListener(this, tagsDialog));
        findViewById(R.id.findButton).setOnClickListener(new ShowDialogClickListener(this, findDialog));
        findViewById(R.id.prevButton).setOnClickListener(new FindPrevClickListener(this, webView));
        findViewById(R.id.nextButton).setOnClickListener(new FindNextClickListener(this, webView));
        findViewById(R.id.optionsButton).setOnClickListener(new ShowDialogClickListener(this, popupDialog));
        findViewById(R.id.infoButton).setOnClickListener(new ShowDialogClickListener(this, infoDialog));

        // The editor's Run button is not wired here; print attaches a new listener to it each time
        // text arrives.
        editDialog.findViewById(R.id.refreshButton).setOnClickListener(new RefreshClickListener(this));
        editDialog.findViewById(R.id.editFindButton).setOnClickListener(new ShowDialogClickListener(this, findDialog));
        editDialog.findViewById(R.id.cancelButton).setOnClickListener(new DismissDialogClickListener(this));

        // Handed to both find-in-source triggers, the keyboard action and the button, which reveal
        // it once a search finds matches.
        LinearLayout findBar = findDialog.findViewById(R.id.findBar);
        findInput.setOnEditorActionListener(new FindEditorActionListener(this, findBar));
        findDialog.findViewById(R.id.findSourceButton).setOnClickListener(new FindClickListener(this, findBar));
        findDialog.findViewById(R.id.findPageButton).setOnClickListener(new FindAllClickListener(this, webView, findInput));
        findDialog.findViewById(R.id.findCloseButton).setOnClickListener(new DismissKeyboardClickListener(this));
        findDialog.findViewById(R.id.findNextButton).setOnClickListener(new SearchNextClickListener(this));

        ((CheckBox) popupDialog.findViewById(R.id.inspectCheck)).setOnCheckedChangeListener(new CheckedChangeListener(this));
        ((CheckBox) popupDialog.findViewById(R.id.parentCheck)).setOnCheckedChangeListener(new CheckedChangeListener(this));
        // Apply re-sends both checkbox states to the page, as the checkboxes above also do as soon
        // as they change.
        popupDialog.findViewById(R.id.applyButton).setOnClickListener(new ActionClickListener(this));
        popupDialog.findViewById(R.id.optionsCloseButton).setOnClickListener(new DismissClickListener(this));

        infoDialog.findViewById(R.id.helpButton).setOnClickListener(new HelpClickListener(this));
        infoDialog.findViewById(R.id.privacyButton).setOnClickListener(new PrivacyClickListener(this));
        infoDialog.findViewById(R.id.infoBackButton).setOnClickListener(new ToggleInfoClickListener(this));
        // The refresh view is passed in as the view to animate, together with the info web view it
        // reloads.
        infoDialog.findViewById(R.id.infoRefresh).setOnClickListener(new AnimatedRefreshClickListener(this, infoDialog.findViewById(R.id.infoRefresh), infoWebView));
        infoWebView.setWebViewClient(new PageFinishedClient(this));
        infoDialog.setOnKeyListener(new ConsumeKeyListener(this));

        // Both the injected javascript: URLs and the $$ bridge need JavaScript on.
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts see this activity as window.$$, but only its @JavascriptInterface methods,
        // here just print, can be called from the page.
        webView.addJavascriptInterface(this, "$$");
        webView.setWebChromeClient(new ConsoleChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // contains compares with equals, so an identical URL string is stored once.
                if (!suggestions.contains(url)) suggestions.add(url);
                urlInput.setText(url);
                // A newly finished page has none of the injected state, so the options and script
                // are sent again; the guard in INSPECTOR_SCRIPT keeps repeated calls on one
                // document, such as checkbox changes, from adding a second click handler.
                applyOptions(MainActivity.this);
            }
        });
    }

    private Dialog newDialog(int layoutId) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layoutId);
        // Widens each dialog to the full screen width while its height follows its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by the page; the work goes back to the UI thread. Text asked for by toggleMode or
     * ExecuteClickListener (pendingUrl set) is the whole page, anything else an element or a tag
     * list.
     */
    @JavascriptInterface
    public void print(final String html) {
        // The bridge calls print on a WebView background thread rather than the UI thread, so all
        // view and field work is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pendingUrl != null) {
                    baseUrl = pendingUrl;
                    pendingUrl = null;
                    htmlMode = true;
                    elementMode = false;
                } else {
                    htmlMode = false;
                }
                sourceView.setText(html);
                // A new Run listener is attached each time, capturing webView.getUrl() as it is at
                // this moment, so Run acts for the page shown when this text arrived.
                editDialog.findViewById(R.id.runButton).setOnClickListener(new ExecuteClickListener(MainActivity.this, webView.getUrl()));
                editDialog.show();
            }
        });
    }

    /**
     * Reads both option checkboxes and pushes them into the current page together with the
     * inspector script.
     */
    public static void applyOptions(MainActivity activity) {
        boolean inspect = ((CheckBox) activity.popupDialog.findViewById(R.id.inspectCheck)).isChecked();
        boolean parent = ((CheckBox) activity.popupDialog.findViewById(R.id.parentCheck)).isChecked();
        // The parent flag is also kept on sourceView as a Boolean tag, so it stays with the editor
        // after the options dialog is closed.
        activity.sourceView.setTag(Boolean.valueOf(parent));
        // Example: inspect checked and parent not gives
        // "javascript:window.inspectMode=true;window.pickParent=false;" followed by the script;
        // Java writes the booleans as true and false, which JavaScript reads as literals.
        activity.webView.loadUrl("javascript:window.inspectMode=" + inspect + ";window.pickParent=" + parent + ";" + INSPECTOR_SCRIPT);
        // Turning picking on clears elementMode; turning it off leaves elementMode as it was.
        if (inspect) activity.elementMode = false;
    }

    public static void reloadPage(MainActivity activity, WebView webView) {
        webView.reload();
    }

    /**
     * Only shows the panel; it stays visible until another handler sets it back.
     */
    public static void openPanel(MainActivity activity) {
        activity.suggestionPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Serves the Source action: when the editor is showing the whole page it closes the editor,
     * otherwise it asks the page for its HTML, and the reply comes back through print.
     */
    public static void toggleMode(MainActivity activity) {
        if (activity.htmlMode && activity.editDialog.isShowing()) {
            activity.htmlMode = false;
            activity.editDialog.dismiss();
        } else {
            // pendingUrl must be set before the request so that print recognizes the reply as the
            // whole page and takes this URL as baseUrl; the doctype is prepended because
            // documentElement.outerHTML starts at the html element.
            activity.pendingUrl = activity.webView.getUrl();
            activity.webView.loadUrl("javascript:$$.print('<!DOCTYPE html>' + document.documentElement.outerHTML);");
        }
    }

    /**
     * Marks every case-insensitive match of keyword in yellow, puts the marked text into the
     * editor, and scrolls to the last match.
     */
    public static void highlightMatches(MainActivity activity, String text, String keyword) {
        SpannableString highlighted = new SpannableString(text);
        String lowerText = text.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        // The search resumes just past each match, so matches never overlap: in "aaa", the keyword
        // "aa" marks only offsets 0 to 1.
        for (int i = lowerText.indexOf(lowerKeyword); i != -1; i = lowerText.indexOf(lowerKeyword, i + lowerKeyword.length())) {
            highlighted.setSpan(new BackgroundColorSpan(Color.YELLOW), i, i + lowerKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: with "cat" in "<p>cat</p>\n<p>Dog</p>\n<p>CAT and cat</p>", matches start
            // at 3, 25 and 33, so findIndex ends at 33.
            activity.findIndex = i;
        }
        activity.sourceView.setText(highlighted);
        // The offset is turned into a line number with the current layout, and the scroll is
        // posted so it runs after this call returns, with the new text in place.
        activity.sourceView.post(new ScrollToLineRunnable(activity, activity.sourceView.getLayout().getLineForOffset(activity.findIndex)));
    }

    public static void applySuggestion(MainActivity activity, String url) {
        // The URL is loaded exactly as given, with no scheme added, and the address bar shows it
        // before the page has finished.
        activity.urlInput.setText(url);
        activity.webView.loadUrl(url);
    }

    public static void selectTag(MainActivity activity, String tag) {
        // Cleared before the request, because the reply is an element list rather than a page.
        activity.htmlMode = false;
        // Picking is switched off so taps follow links again; the tag is placed inside a quoted
        // JavaScript string, and each match's outerHTML is followed by a newline, so two divs
        // arrive as "<div>one</div>\n<div>two</div>\n", which print, with pendingUrl null, treats
        // as element text.
        activity.webView.loadUrl("javascript:window.inspectMode=false;var s='';"
                + "var e=document.getElementsByTagName('" + tag + "');"
                + "for(var i=0;i<e.length;i++)s+=e[i].outerHTML+'\\n';$$.print(s);");
    }
}
