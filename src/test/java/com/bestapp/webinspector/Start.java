/*
 * Serves as the program's runner: it builds the activity, optionally types a URL, then renders the
 * decor view into a bitmap, writes it as a PNG and prints where it went along with the address bar
 * text.
 */
package com.bestapp.webinspector;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the launcher activity as its host does, loads the URL given as -Durl (if any)
 * and saves the screen to target/screen.png. Run through the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class Start {

    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, so the layout and listeners
        // exist before anything is typed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty default means no -Durl was given; nothing is loaded and the bare start screen
        // is saved.
        String url = System.getProperty("url", "");
        if (!url.isEmpty()) {
            // Lets the typed page's load reach onPageFinished, so the address bar shows the URL
            // that finished.
            shadowOf(activity.webView).performSuccessfulPageLoadClientCallbacks();
            activity.urlInput.setText(url);
            shadowOf(activity).setCurrentFocus(activity.urlInput);
            activity.urlInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Only the typed page finishes; the javascript: URLs that follow it fire no callbacks.
            shadowOf(activity.webView).performNoPageLoadClientCallbacks();
        }
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out window size set by the w411dp-h731dp qualifier, and NATIVE
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist; the quality value 100 has
        // no effect for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Address bar: " + activity.urlInput.getText() + "; screen saved to target/screen.png");
    }
}
