package com.walletconnect;

/** An element with modifiers, one of SessionSource's bases; it declares no member. */
public interface ModifierOwner {
}
