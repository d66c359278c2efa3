/*
 * Abstract consumer of one object; accept takes Object rather than I.
 */
package com.walletconnect;

public abstract class ResultConsumer<I> {
    public abstract void accept(Object obj);
}
