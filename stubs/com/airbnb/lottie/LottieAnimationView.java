// Stand-in for the animation library's LottieAnimationView. The real one is an AppCompatImageView
// that needs AndroidX AppCompat's resources and theme, which this build doesn't carry. A TextView,
// so that its placeholder carries its word; playAnimation() plays one turn.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LottieAnimationView extends TextView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Spins the view; the real one plays its composition.
     */
    public void playAnimation() {
        animate().rotationBy(360f).setDuration(600L).start();
    }
}
