// Stand-in for the animation library's LottieAnimationView, which no registry serves with the
// shrunk member e(). A TextView, so that its placeholder carries its word; e() plays one turn.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LottieAnimationView extends TextView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        animate().rotationBy(360f).setDuration(600L).start();
    }
}
