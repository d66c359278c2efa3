/*
 * Function of three arguments producing R, also a ResultHandler of that same result type.
 */
package com.walletconnect;

public interface TriFunction2<P1, P2, P3, R> extends ResultHandler<R> {

    R invoke(P1 p1, P2 p2, P3 p3);
}
