package com.walletconnect;

import java.util.ArrayList;

/**
 * Per-orientation state of a layout chain that starts at the given widget.
 */
public final class ChainHead {
    public boolean hasWeights;
    public ArrayList<LayoutWidget> chainWidgets;
    public final LayoutWidget widget;
    public final int orientation;
    public LayoutWidget headWidget;
    public LayoutWidget firstVisibleWidget;
    public LayoutWidget lastVisibleWidget;
    public LayoutWidget nextChainWidget;
    /**
     * The sum of the weights in the chain; it starts at zero.
     */
    public float weight = 0;
    public LayoutWidget firstMatchWidget;
    public LayoutWidget lastMatchWidget;
    public boolean hasFixedWidth;
    public boolean hasFixedHeight;
    public boolean initialized = false;
    public int chainPosition;
    public int chainSize;
    public boolean wrapChain;

    /**
     * chainStart sets the initial value of initialized.
     */
    public ChainHead(LayoutWidget widget, int orientation, boolean chainStart) {
        this.widget = widget;
        this.orientation = orientation;
        initialized = chainStart;
    }
}
