package com.walletconnect;

import kotlin.reflect.KCallable;

/** kotlin.reflect.KCallable under the name FunctionModifiers (a copy of KFunction) uses. */
public interface FunctionDescriptor2<R> extends KCallable<R> {
}
