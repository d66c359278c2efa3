/*
 * A ValueCell for Object values that adds nothing of its own.
 */
package com.walletconnect;

public final class ObjectHolder extends ValueCell<Object> {}
