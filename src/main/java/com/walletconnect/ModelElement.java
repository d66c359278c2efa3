package com.walletconnect;

/** An element of the model, NamedElement's base; it declares no member. */
public interface ModelElement {
}
