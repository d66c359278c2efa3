package com.walletconnect;

/** A binding of an included panel (such as a step indicator) that a screen's binding keeps as one of its parts. */
public interface EmbeddedPanel {
}
