package com.walletconnect;

/** What HasDescriptor.getDescriptor returns; no member of it is called. */
public interface ElementDescriptor {
}
