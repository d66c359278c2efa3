/*
 * Scrolls a ListView automatically while a touch rests near its top or bottom edge. onTouch turns
 * each down or move position into signed X and Y velocities that grow as the finger nears an edge.
 * It stores them in scrollState and starts ScrollRunnable either at once or after activationDelay.
 * The runnable reposts itself every animation frame and scrolls the list by targetY times the
 * elapsed milliseconds, weighted by a ramp-up and ramp-down curve. It stops when the list can move
 * no further or when the ramp-down that advanceScroll begins on up or cancel has run out. The
 * flags active, needsStart, scrollStarted and sendCancel are shared between onTouch and the
 * runnable.
 */
package com.walletconnect;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public abstract class AutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Delay in milliseconds before the first scroll frame after activation, set to the tap
     * timeout; zero or less makes onTouch run the scroller at once.
     */
    public int activationDelay;
    /**
     * True from activation in onTouch until the runnable stops, or until advanceScroll cancels a
     * scroll whose first frame has not yet run.
     */
    public boolean active;
    public final AccelerateInterpolator interpolator;
    public final float[] maximumEdges;
    public final float[] maximumVelocity;
    public final float[] minimumVelocity;
    /**
     * Set on activation so the next runnable pass resets the ramp timing; while it is still set,
     * advanceScroll only deactivates.
     */
    public boolean needsStart;
    /**
     * Set after the first activation of a gesture and cleared on each down event, so later
     * activations within the same gesture skip the delay.
     */
    public boolean scrollStarted;
    public final View target;
    public boolean enabled = false;
    /**
     * Set on each down event; the first scrolling frame then sends the target one synthetic cancel
     * event and clears it.
     */
    public boolean sendCancel = false;
    public ScrollRunnable scrollRunnable = null;
    /**
     * Edge mode for computeEdgeOffset: 0 and 1 scale by distance inside the edge band, 1 also
     * keeps full strength outside the view while active, and 2 responds only outside the view.
     */
    public int edgeType = 1;
    /**
     * Edge band size as a fraction of the touched view's width and height, capped by maximumEdges.
     */
    public final float[] relativeEdges = new float[]{0.0f, 0.0f};
    /**
     * Velocity at full strength as a fraction of the target's size, per millisecond.
     */
    public final float[] relativeVelocity = new float[]{0.0f, 0.0f};
    public final ScrollState scrollState = new ScrollState();

    // Only the vertical direction is checked against the list's scroll range.
    public final boolean canTargetScroll() {
        ScrollState scrollState = this.scrollState;
        float targetY = scrollState.targetY;
        // Sign of targetY; a zero velocity gives 0/0, which is NaN and casts to 0, so no scrolling
        // is reported.
        int verticalDirection = (int) (targetY / Math.abs(targetY));
        float targetX = scrollState.targetX;
        int horizontalDirection = (int) (targetX / Math.abs(targetX));
        boolean canScroll = false;
        if (verticalDirection != 0) {
            // The cast means canTargetScroll, and so onTouch and the runnable, need this object to
            // be a ListViewAutoScroller at run time.
            ListView view = ((ListViewAutoScroller) this).listView;
            int count = view.getCount();
            int scrollable;
            if (count != 0) {
                int childCount = view.getChildCount();
                int firstVisiblePosition = view.getFirstVisiblePosition();
                // Scrolling down needs items past the last visible one or a last child extending
                // below the list; scrolling up needs items above the first visible one or a first
                // child cut off at the top.
                if (verticalDirection > 0
                        ? firstVisiblePosition + childCount < count
                        || view.getChildAt(childCount - 1).getBottom() > view.getHeight()
                        : verticalDirection < 0 && (firstVisiblePosition > 0 || view.getChildAt(0).getTop() < 0)) {
                    scrollable = 1;
                } else {
                    scrollable = 0;
                }
            } else {
                scrollable = 0;
            }
            if (scrollable != 0) {
                canScroll = true;
            }
        }
        return canScroll;
    }

    public AutoScroller(View target) {
        float[] fArr = new float[2];
        this.maximumEdges = fArr;
        float[] fArr2 = new float[2];
        this.maximumVelocity = fArr2;
        float[] fArr3 = new float[2];
        this.minimumVelocity = fArr3;
        this.interpolator = new AccelerateInterpolator();
        this.target = target;
        // Velocity limits are in pixels per millisecond: 1575 and 315 density-independent pixels
        // per second, rounded to whole pixels. At density 2.0, (int)(3150 + 0.5) = 3150 gives a
        // maximum of 3.15 and 630 gives a minimum of 0.63.
        float f = Resources.getSystem().getDisplayMetrics().density;
        float f2 = (int) ((1575.0f * f) + 0.5f);
        fArr2[0] = f2 / 1000.0f;
        fArr2[1] = f2 / 1000.0f;
        float f3 = (int) ((f * 315.0f) + 0.5f);
        fArr3[0] = f3 / 1000.0f;
        fArr3[1] = f3 / 1000.0f;
        this.edgeType = 1;
        // With no maximum edge, the band is always 20% of the view's size.
        fArr[0] = Float.MAX_VALUE;
        fArr[1] = Float.MAX_VALUE;
        this.relativeEdges[0] = 0.2f;
        this.relativeEdges[1] = 0.2f;
        this.relativeVelocity[0] = 0.001f;
        this.relativeVelocity[1] = 0.001f;
        this.activationDelay = TAP_TIMEOUT;
        // computeValue reaches 0.5 after rampUpDuration ms, and advanceScroll caps the ramp-down
        // at rampDownDuration ms.
        this.scrollState.rampUpDuration = 500;
        this.scrollState.rampDownDuration = 500;
    }

    /**
     * Returns a signed velocity for one axis (dimen 0 is X, 1 is Y): nearness to the start edge
     * counts negative and to the end edge positive, the difference is squared by the default
     * AccelerateInterpolator, then scaled by relativeVelocity times dstSize and clamped between
     * the minimum and maximum velocity. Example: srcSize 1000 and coordinate 50 give a 200 band
     * and offsets 0.75 and 0, so f = -0.5625; with dstSize 1000 at density 1 the result is
     * -0.5625, inside [0.315, 1.575].
     */
    public final float computeTargetVelocity(float coordinate, float srcSize, float dstSize, int dimen) {
        float[] fArr = this.relativeEdges;
        float clamp = clamp(fArr[dimen] * srcSize, 0.0f, this.maximumEdges[dimen]);
        float computeEdgeOffset = computeEdgeOffset(coordinate, clamp);
        float computeEdgeOffset2 = computeEdgeOffset(srcSize - coordinate, clamp) - computeEdgeOffset;
        float f = 0.0f;
        if (computeEdgeOffset2 < 0.0f) {
            f = clamp(-this.interpolator.getInterpolation(-computeEdgeOffset2), -1.0f, 1.0f);
        } else if (computeEdgeOffset2 > 0.0f) {
            f = clamp(this.interpolator.getInterpolation(computeEdgeOffset2), -1.0f, 1.0f);
        }
        // Outside both bands the result is exactly zero, not the minimum velocity.
        if (f == 0.0f) {
            return 0.0f;
        }
        float f2 = this.relativeVelocity[dimen];
        float f3 = this.minimumVelocity[dimen];
        float f4 = this.maximumVelocity[dimen];
        float f5 = f2 * dstSize;
        return f > 0.0f ? clamp(f * f5, f3, f4) : -clamp(-f * f5, f3, f4);
    }

    /**
     * Timing of one scroll: stopTimeMillis stays -1 while running, and alpha holds the curve value
     * reached at the stop.
     */
    public static final class ScrollState {
        public int elapsedSinceStop;
        public long lastUpdateMillis;
        public int rampDownDuration;
        public int rampUpDuration;
        public float targetX;
        public float targetY;
        public long startTimeMillis = Long.MIN_VALUE;
        public long stopTimeMillis = -1;
        public float alpha = 0.0f;

        /**
         * Before the start it returns 0; while running it climbs linearly to 0.5 over
         * rampUpDuration; after a stop it climbs from 1 - alpha to 1 over elapsedSinceStop. The
         * runnable feeds this into 4v(1 - v), which is 0 at v = 0, 1 at v = 0.5 and 0 again at v =
         * 1.
         */
        public final float computeValue(long nowMillis) {
            long j = this.startTimeMillis;
            if (nowMillis < j) {
                return 0.0f;
            }
            long j2 = this.stopTimeMillis;
            if (j2 >= 0 && nowMillis >= j2) {
                long j3 = nowMillis - j2;
                float f = this.alpha;
                return (AutoScroller.clamp(((float) j3) / this.elapsedSinceStop, 0.0f, 1.0f) * f) + (1.0f - f);
            }
            return AutoScroller.clamp(((float) (nowMillis - j)) / this.rampUpDuration, 0.0f, 1.0f) * 0.5f;
        }
    }

    /**
     * Begins the ramp-down on up or cancel; it lasts as long as the scroll has run, capped at
     * rampDownDuration, so a scroll 200 ms old stops over 200 ms and one 900 ms old over 500 ms.
     */
    public final void advanceScroll() {
        // The delayed first frame has not run yet, so there is nothing to ramp down; clearing
        // active makes the pending runnable return.
        if (this.needsStart) {
            this.active = false;
            return;
        }
        ScrollState scrollState2 = this.scrollState;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (currentAnimationTimeMillis - scrollState2.startTimeMillis);
        int rampDown = scrollState2.rampDownDuration;
        int clamp = 0;
        if (elapsed > rampDown) {
            clamp = rampDown;
        } else if (elapsed >= 0) {
            clamp = elapsed;
        }
        scrollState2.elapsedSinceStop = clamp;
        // alpha must be taken before stopTimeMillis is set, while computeValue still uses its
        // ramp-up branch.
        scrollState2.alpha = scrollState2.computeValue(currentAnimationTimeMillis);
        scrollState2.stopTimeMillis = currentAnimationTimeMillis;
    }

    /**
     * Turns a distance from one edge into a strength within a band of size min; distance 50 in a
     * 200 band gives 0.75, distance 0 gives 1, and a zero band always gives 0.
     */
    public final float computeEdgeOffset(float numElements, float min) {
        if (min == 0.0f) {
            return 0.0f;
        }
        int i = this.edgeType;
        if (i == 0 || i == 1) {
            if (numElements < min) {
                return numElements >= 0.0f ? 1.0f - (numElements / min) : (this.active && i == 1) ? 1.0f : 0.0f;
            }
        } else if (i == 2 && numElements < 0.0f) {
            return numElements / (-min);
        }
        return 0.0f;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        // Action codes: 0 down, 1 up, 2 move, 3 cancel. A down resets the gesture flags and then,
        // like a move, recomputes the velocities; up and cancel only begin the ramp-down.
        int actionMasked = event.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        return false;
                    }
                    advanceScroll();
                    return false;
                }
            } else {
                advanceScroll();
                return false;
            }
        } else {
            this.sendCancel = true;
            this.scrollStarted = false;
        }
        float x2 = event.getX();
        float y2 = event.getY();
        float computeTargetVelocity = computeTargetVelocity(x2, view.getWidth(), this.target.getWidth(), 0);
        float computeTargetVelocity2 = computeTargetVelocity(y2, view.getHeight(), this.target.getHeight(), 1);
        ScrollState scrollState = this.scrollState;
        scrollState.targetX = computeTargetVelocity;
        scrollState.targetY = computeTargetVelocity2;
        // Starts only when idle and the list can move in the computed direction; while active,
        // later moves just update targetX and targetY for the running runnable.
        if (!this.active && canTargetScroll()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new ScrollRunnable();
            }
            this.active = true;
            this.needsStart = true;
            if (this.scrollStarted || this.activationDelay <= 0) {
                this.scrollRunnable.run();
            } else {
                View view2 = this.target;
                WeakHashMap<View, ViewAnimatorHandle> weakHashMap = ViewHelper.animatorMap;
                ViewHelper.AnimationPoster.postOnAnimationDelayed(view2, this.scrollRunnable, this.activationDelay);
            }
            this.scrollStarted = true;
        }
        // Every path returns false, so the touch event is never consumed here.
        return false;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            if (!AutoScroller.this.active) {
                return;
            }
            if (AutoScroller.this.needsStart) {
                AutoScroller.this.needsStart = false;
                ScrollState scrollState = AutoScroller.this.scrollState;
                scrollState.startTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                scrollState.stopTimeMillis = -1L;
                scrollState.lastUpdateMillis = scrollState.startTimeMillis;
                scrollState.alpha = 0.5f;
            }
            ScrollState scrollState2 = AutoScroller.this.scrollState;
            // The scroll is finished once the ramp-down window after stopTimeMillis has passed.
            boolean z = scrollState2.stopTimeMillis > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState2.stopTimeMillis + scrollState2.elapsedSinceStop;
            if (!z && AutoScroller.this.canTargetScroll()) {
                // Sent once per gesture as an ACTION_CANCEL, so the target ends its own handling
                // of the ongoing touch before it is scrolled.
                if (AutoScroller.this.sendCancel) {
                    AutoScroller.this.sendCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    AutoScroller.this.target.onTouchEvent(obtain);
                    obtain.recycle();
                }
                ScrollState scrollState3 = AutoScroller.this.scrollState;
                if (scrollState3.lastUpdateMillis == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float computeValue = scrollState3.computeValue(currentAnimationTimeMillis);
                // Pixels to scroll are 4v(1 - v) times the milliseconds since the last frame times
                // targetY, truncated toward zero. Example: 250 ms into a 500 ms ramp-up v = 0.25
                // and the weight is 0.75, so over 16 ms at -0.5625 the result is -6.75, truncated
                // to -6.
                int i = (int) ((((((-4.0f) * computeValue) * computeValue) + (4.0f * computeValue)) * ((float) (currentAnimationTimeMillis - scrollState3.lastUpdateMillis))) * scrollState3.targetY);
                ListViewScroll.scrollListBy(((ListViewAutoScroller) AutoScroller.this).listView, i);
                // Updated after each scroll so the next delta covers only the time since this
                // frame.
                scrollState3.lastUpdateMillis = currentAnimationTimeMillis;
                WeakHashMap<View, ViewAnimatorHandle> weakHashMap = ViewHelper.animatorMap;
                ViewHelper.AnimationPoster.postOnAnimation(AutoScroller.this.target, this);
                return;
            }
            // Clearing active lets the next qualifying onTouch activate the scroller again.
            AutoScroller.this.active = false;
        }
    }
}
