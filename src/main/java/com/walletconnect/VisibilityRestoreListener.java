/*
 * One-shot transition listener. When the transition ends it sets the stored view to GONE (8) and
 * makes every view in the stored list VISIBLE.
 */
package com.walletconnect;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class VisibilityRestoreListener implements Transition.TransitionListener {
    public final View view;
    public final ArrayList list;

    public VisibilityRestoreListener(View view, ArrayList list) {
        this.view = view;
        this.list = list;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Detaches first, so the visibility restore happens only once per registration.
        transition.removeListener((Transition.TransitionListener)this);
        this.view.setVisibility(8);
        ArrayList views = this.list;
        int index = 0;

        for(int size = views.size(); index < size; ++index) {
            ((View)views.get(index)).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Removing and then re-adding leaves exactly one registration of this listener on the
        // transition.
        transition.removeListener((Transition.TransitionListener)this);
        transition.addListener((Transition.TransitionListener)this);
    }
}
