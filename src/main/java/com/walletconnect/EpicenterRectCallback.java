/*
 * Supplies a fixed rectangle as a transition's epicenter, and reports none when that rectangle is
 * null or empty.
 */
package com.walletconnect;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {

    public final Rect rect;

    public EpicenterRectCallback(Rect rect) {
        this.rect = rect;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {

        return this.rect != null && !this.rect.isEmpty() ? this.rect : null;
    }
}
