package com.walletconnect;

/** The id of the class a TrackerView reads (kotlin-reflect's ClassId). */
public interface ViewModelSource {
}
