package com.walletconnect;

/** A name TrackerView's handlers get their values under (kotlin-reflect's Name). */
public interface NameToken {
}
