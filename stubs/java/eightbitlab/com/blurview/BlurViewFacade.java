package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** Stand-in for BlurView's BlurViewFacade (library not served here): the settings of a set-up BlurView. */
public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable drawable);

    BlurViewFacade setBlurRadius(float radius);
}
