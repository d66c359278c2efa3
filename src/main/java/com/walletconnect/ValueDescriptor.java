package com.walletconnect;

/** What a ValueAdapter describes its values with. */
public interface ValueDescriptor {
}
