/*
 * Three retention kinds, with ordinals RUNTIME 0, BINARY 1, SOURCE 2.
 */
package com.walletconnect;

public enum Retention2 {
    RUNTIME,
    BINARY,
    SOURCE;

    Retention2() {
    }
}
