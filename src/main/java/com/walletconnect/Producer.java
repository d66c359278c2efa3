package com.walletconnect;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under the name the copies use. */
public interface Producer<R> extends Function0<R> {
}
