/*
 * Helpers for commons-lang FailableToLongBiFunction: defaultLong returns 0 for any inputs, and nop
 * returns the library's shared NOP instance.
 */
package com.walletconnect;

import org.apache.commons.lang3.function.FailableToLongBiFunction;

public final class FailableToLongBiFunctions<T, U, E extends Throwable> {
    public static long defaultLong(Object obj, Object obj2) {
        return 0L;
    }

    public static <T, U, E extends Throwable> FailableToLongBiFunction<T, U, E> nop() {
        return FailableToLongBiFunction.NOP;
    }
}
