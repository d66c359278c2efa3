package com.walletconnect;

/** The layout parameters a WindowHolder keeps; no member of them is read. */
public class WindowLayoutParams {
}
