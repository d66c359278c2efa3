package com.walletconnect;

/** The geometry a FocusScorer scores; no member of it is called. */
public interface FocusGeometry {
}
