package app.inspector.listeners;

import android.view.View;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;
import com.bestapp.webinspector.MainActivity;

/**
 * Plays the animation view before reloadPage, so both happen on the same click for the
 * webView given.
 */
public class AnimatedRefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LottieAnimationView animationView;
    public final WebView webView;

    public AnimatedRefreshClickListener(MainActivity activity, LottieAnimationView animationView, WebView webView) {
        this.activity = activity;
        this.animationView = animationView;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        animationView.playAnimation();
        MainActivity.reloadPage(activity, webView);
    }
}
