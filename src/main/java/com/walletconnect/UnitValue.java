package com.walletconnect;

import kotlin.Unit;

/** kotlin.Unit's instance under the name the copies use. */
public final class UnitValue {
    /**
     * The same object as Unit.INSTANCE, so identity checks still hold.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
