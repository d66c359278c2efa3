package com.walletconnect;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under its shrunk name gf1. */
public interface gf1<P1, R> extends Function1<P1, R> {
}
