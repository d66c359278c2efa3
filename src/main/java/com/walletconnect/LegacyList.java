/*
 * Deprecated ItemList that just passes its list to the superclass.
 */
package com.walletconnect;

import java.util.ArrayList;

@Deprecated
public final class LegacyList extends ItemList {
    public LegacyList(ArrayList roundRects) {
        super(roundRects);
    }
}
