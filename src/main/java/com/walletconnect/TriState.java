/*
 * Three distinct values: TRUE, FALSE, and DEFAULT, which is separate from both.
 */
package com.walletconnect;

public enum TriState {
    TRUE,
    FALSE,
    DEFAULT;
}
