/*
 * Maps the index of the chosen dialog entry to an HTML tag name, passes it to
 * MainActivity.selectTag, then turns on the activity's elementMode.
 */
package app.inspector.listeners;

import android.content.DialogInterface;

import com.bestapp.webinspector.MainActivity;

public class TagChoiceListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public TagChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int value) {
        // Indices 0 to 12 must follow the dialog's entry order: a, b, div, h1, h2, h3, img, link,
        // p, span, table, title, ul; index 6 selects img.
        switch (value) {
            case 0:
                MainActivity.selectTag(activity, "a");
                break;
            case 1:
                MainActivity.selectTag(activity, "b");
                break;
            case 2:
                MainActivity.selectTag(activity, "div");
                break;
            case 3:
                MainActivity.selectTag(activity, "h1");
                break;
            case 4:
                MainActivity.selectTag(activity, "h2");
                break;
            case 5:
                MainActivity.selectTag(activity, "h3");
                break;
            case 6:
                MainActivity.selectTag(activity, "img");
                break;
            case 7:
                MainActivity.selectTag(activity, "link");
                break;
            case 8:
                MainActivity.selectTag(activity, "p");
                break;
            case 9:
                MainActivity.selectTag(activity, "span");
                break;
            case 10:
                MainActivity.selectTag(activity, "table");
                break;
            case 11:
                MainActivity.selectTag(activity, "title");
                break;
            case 12:
                MainActivity.selectTag(activity, "ul");
                break;
            // Any other value, such as DialogInterface's negative button constants, returns early
            // and leaves elementMode unchanged.
            default:
                return;
        }

        // ExecuteClickListener reads elementMode to decide whether the next run prints the page's
        // HTML.
        activity.elementMode = true;
    }
}
