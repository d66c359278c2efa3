/*
 * A result handler that can also be invoked with eleven fixed-type arguments, returning an untyped
 * result.
 */
package com.walletconnect;

public interface ElevenArgCallback<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends ResultHandler<R> {
    Object invokeWithArgs(Long p0, String p1, Object p2, String p3, String p4, Object p5, String p6, String p7, Object p8, Object p9,
            Object p10);
}
