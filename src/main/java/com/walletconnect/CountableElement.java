/*
 * Element type that reports a count through getCount.
 */
package com.walletconnect;

public interface CountableElement extends BaseMarker {
    int getCount();
}
