package com.walletconnect;

import kotlin.Unit;

/** kotlin.Unit's instance under its shrunk name w35. */
public final class w35 {
    /**
     * The one Unit instance, for use wherever a Unit value is returned.
     */
    public static final Unit a = Unit.INSTANCE;

    private w35() {
    }
}
