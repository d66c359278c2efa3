package com.walletconnect;

/** The delegate a DefaultAdapter hands its work to; no member of it is called. */
public class AdapterDelegate {
}
