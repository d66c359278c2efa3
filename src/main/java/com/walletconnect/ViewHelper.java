package com.walletconnect;

import android.view.View;
import androidx.core.view.ViewCompat;
import java.util.WeakHashMap;

/**
 * The parts of androidx.core's {@link ViewCompat} that {@link AutoScroller} reads and calls.
 */
public final class ViewHelper {
    /** Property animators by view. */
    public static final WeakHashMap<View, ViewAnimatorHandle> animatorMap = new WeakHashMap<>();

    private ViewHelper() {
    }

    /** Posting to the next animation frame. */
    public static final class AnimationPoster {
        private AnimationPoster() {
        }

        public static void postOnAnimation(View view, Runnable action) {
            // The action runs on the view's next animation frame.
            ViewCompat.postOnAnimation(view, action);
        }

        public static void postOnAnimationDelayed(View view, Runnable action, long delayMillis) {
            // The delay counts from now, and the action then runs on the frame after it.
            ViewCompat.postOnAnimationDelayed(view, action, delayMillis);
        }
    }
}
