/*
 * Progress values are fractions of the owning composition's frame range, computed on first request
 * and cached; without a composition, a keyframe spans the whole range from 0 to 1.
 */
package com.walletconnect;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Data model for a single frame in an animation.
 * <p>
 * Holds the {@link #startValue}, {@link #endValue}, start frame, end frame
 * and interpolator, with helpers for reading progress from them.
 * <p>
 * A static keyframe has one value for the entire animation.
 * Use {@link #isStatic()} to determine if the value is static.
 */
public class Keyframe<T> {
    /**
     * Initial values of the cached float and int fields, marking them as unset.
     */
    private static final float UNSET_FLOAT = -3987645.8f;
    private static final int UNSET_INT = 784923401;

    public final com.airbnb.lottie.LottieComposition composition;

    public final T startValue;
    public T endValue;
    public final float startFrame;
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks both cached progress values as not yet computed.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public int startIntValue = UNSET_INT;
    public int endIntValue = UNSET_INT;
    public float startValueFloat = UNSET_FLOAT;
    public float endValueFloat = UNSET_FLOAT;
    public final Interpolator interpolator;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(
            com.airbnb.lottie.LottieComposition composition, T startValue, T endValue,
            Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: with no composition and no interpolator, isStatic is true and progress runs
     * from 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final boolean isStatic() {
        return interpolator == null;
    }

    public final float getEndProgress() {
        // Without a composition the keyframe covers the whole animation, so progress ends at 1.
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            // A null end frame means the keyframe lasts to the end, and 1 is cached.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Adds the keyframe's length as a fraction of the composition; e.g. composition 0
                // to 100 with frames 20 to 50 gives 0.2 + 30/100 = 0.5.
                endProgress = getStartProgress() + (endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame());
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Offset of the start frame within the composition, e.g. frame 20 in 0 to 100 gives
            // 0.2; a zero-length range gives infinity or NaN.
            startProgress = (startFrame - composition.getStartFrame())
                    / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgress;
    }

    @Override public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
                + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
