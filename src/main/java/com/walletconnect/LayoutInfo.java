package com.walletconnect;

/** What a ViewFactory creates its view from; no member of it is called. */
public interface LayoutInfo {
}
