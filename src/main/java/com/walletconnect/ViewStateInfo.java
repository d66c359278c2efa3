package com.walletconnect;

/** Where an annotation a TrackerView listener is given comes from (kotlin-reflect's SourceElement). */
public interface ViewStateInfo {
}
