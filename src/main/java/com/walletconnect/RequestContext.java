package com.walletconnect;

/** The context ObjectStringifier.resolveEntry resolves in; no member of it is called. */
public interface RequestContext {
}
