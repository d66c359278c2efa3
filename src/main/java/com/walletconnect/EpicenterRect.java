/*
 * Transition epicenter callback that reports the rect given at construction for every transition,
 * ignoring which transition asks.
 */
package com.walletconnect;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRect extends Transition.EpicenterCallback {
    public final Rect epicenterRect;

    public EpicenterRect(Rect rect) {
        this.epicenterRect = rect;
    }

    @Override 
    public final Rect onGetEpicenter(Transition transition) {
        return this.epicenterRect;
    }
}
