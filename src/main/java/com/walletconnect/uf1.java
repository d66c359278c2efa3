package com.walletconnect;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under its shrunk name uf1. */
public interface uf1<P1, P2, R> extends Function2<P1, P2, R> {
}
