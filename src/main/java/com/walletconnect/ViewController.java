package com.walletconnect;

/** The header a TrackerView reports (kotlin-reflect's KotlinClassHeader). */
public interface ViewController {
}
