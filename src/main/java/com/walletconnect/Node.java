package com.walletconnect;

/** A node TypeMatchPredicate and QueueingLogger take; no member of it is called. */
public interface Node {
}
