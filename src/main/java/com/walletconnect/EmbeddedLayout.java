package com.walletconnect;

/** A binding of an included layout that a screen's binding keeps as one of its parts. */
public interface EmbeddedLayout {
}
