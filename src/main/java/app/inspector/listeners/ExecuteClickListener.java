package app.inspector.listeners;

import android.util.Log;
import android.view.View;

import app.text.util.StringHelper;

import com.bestapp.webinspector.MainActivity;

import org.json.JSONObject;

/**
 * Applies sourceView's text to the page in one of three ways, chosen first by htmlMode and then by
 * elementMode.
 */
public class ExecuteClickListener implements View.OnClickListener {
    public final String url;
    public final MainActivity activity;

    public ExecuteClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (activity.htmlMode) {
            Log.e("checkelement", String.valueOf(activity.elementMode));
            // The edited text replaces the whole page; baseUrl lets relative URLs in it resolve.
            activity.webView.loadDataWithBaseURL(activity.baseUrl, activity.sourceView.getText().toString(), "text/html; charset=utf-8", "UTF-8", null);
        } else {
            if (activity.elementMode) {
                Log.e("checkHTML", String.valueOf(activity.htmlMode));
                // Keeps url in pendingUrl and returns before dismissing, so editDialog stays open.
                activity.pendingUrl = url;
                activity.webView.loadUrl("javascript:$$.print('<!DOCTYPE html>' + document.documentElement.outerHTML);");
                return;
            } else {
                // A true Boolean tag on sourceView selects window.gantiparent over window.ganti; a
                // missing tag counts as false. The text goes in as a quoted string literal, so quotes
                // and line breaks in it stay text.
                activity.webView.loadUrl(StringHelper.newBuilder("javascript:window.ganti")
                        .append(((Boolean) (activity.sourceView.getTag() == null ? Boolean.FALSE : activity.sourceView.getTag())) ? "parent" : "")
                        .append("(")
                        .append(JSONObject.quote(activity.sourceView.getText().toString()))
                        .append(");")
                        .toString());
            }
        }
        activity.editDialog.dismiss();
    }

}
