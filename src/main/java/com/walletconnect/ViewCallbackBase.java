package com.walletconnect;

/** Supertype of MatrixTransformListener; it declares no members. */
public interface ViewCallbackBase {
}
