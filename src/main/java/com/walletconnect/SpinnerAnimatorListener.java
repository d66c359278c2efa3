/*
 * Keeps per-cycle bookkeeping for a repeating animation on a spinner and its state object.
 * Starting resets the spinner's counter g. Each repeat copies the state's e, f and g into k, l and
 * m, then moves the state to the next index of its array, wrapping around.
 */
package com.walletconnect;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final g00.a state;
    public final g00 spinner;

    public SpinnerAnimatorListener(g00 spinner, g00.a state) {
        this.spinner = spinner;
        this.state = state;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        g00 spinner = this.spinner;
        g00.a state = this.state;
        spinner.a(1.0f, state, true);
        state.k = state.e;
        state.l = state.f;
        state.m = state.g;
        // With an array of length 3 and j = 2, the index becomes (2 + 1) % 3 = 0 and wraps to the
        // start.
        state.a((state.j + 1) % state.i.length);
        // When the spinner's i flag is set, the flag is cleared and the animator restarts with a
        // 1332 ms duration instead of incrementing g.
        if (spinner.i) {
            spinner.i = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (state.n) {
                state.n = false;
                return;
            }
            return;
        }
        spinner.g += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.spinner.g = 0.0f;
    }
}
