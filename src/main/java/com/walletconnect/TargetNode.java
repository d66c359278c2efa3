package com.walletconnect;

/** The node kind TypeMatchPredicate matches. */
public interface TargetNode extends Node {
}
