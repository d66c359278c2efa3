package com.walletconnect;

/** An entry of an ExtendedDescriptor; no member of it is called. */
public interface DescriptorEntry {
}
