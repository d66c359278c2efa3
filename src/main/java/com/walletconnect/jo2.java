package com.walletconnect;

/** The element type of uk4's list; no member of it is called. */
public final class jo2 {
}
