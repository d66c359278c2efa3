/*
 * Holds a mutable, untyped list that callers fill and read directly through the public field.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList items = new ArrayList<>();
}
