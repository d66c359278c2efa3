/*
 * Four modality kinds whose ordinals run from 0 (FINAL) to 3 (ABSTRACT) in declaration order.
 */
package com.walletconnect;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
