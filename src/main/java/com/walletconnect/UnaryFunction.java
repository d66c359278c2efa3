package com.walletconnect;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under the name the copies use. */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
