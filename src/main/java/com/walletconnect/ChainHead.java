/*
 * Holds the bookkeeping for one chain of ConstraintWidgets along a single orientation: the widget
 * it belongs to, the head, the first and last visible widgets, the first and last match widgets,
 * the next widget, the total weight and size flags. Every field is public, and all but two are
 * mutable, so callers fill them in directly.
 */
package com.walletconnect;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class ChainHead {
    public boolean hasWeights;
    public ArrayList<ConstraintWidget> chainWidgets;
    public final ConstraintWidget widget;
    public final int orientation;
    public ConstraintWidget headWidget;
    public ConstraintWidget firstVisibleWidget;
    public ConstraintWidget lastVisibleWidget;
    public ConstraintWidget nextChainWidget;
    public float weight = 0;
    public ConstraintWidget firstMatchWidget;
    public ConstraintWidget lastMatchWidget;
    public boolean hasFixedWidth;
    public boolean hasFixedHeight;
    public boolean initialized = false;
    public int chainPosition;
    public int chainSize;
    public boolean wrapChain;

    /**
     * Only widget, orientation and initialized are set here, with chainStart stored as
     * initialized. Every other field keeps its Java default (null, 0 or false) until a caller
     * assigns it.
     */
    public ChainHead(ConstraintWidget widget, int orientation, boolean chainStart) {
        this.widget = widget;
        this.orientation = orientation;
        initialized = chainStart;
    }
}
