package com.walletconnect;

/** A declared element, one of SessionSource's bases; it declares no member. */
public interface DeclaredElement {
}
