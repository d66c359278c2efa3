package com.walletconnect;

import androidx.navigation.NavType;

/**
 * Navigation's {@link NavType} with its nullable flag readable as a field, as {@link Argument} reads it.
 */
public abstract class ArgumentType<T> extends NavType<T> {
    public final boolean nullableAllowed;

    public ArgumentType(boolean nullableAllowed) {
        super(nullableAllowed);
        // A copy of the flag given to NavType, so the two always agree.
        this.nullableAllowed = nullableAllowed;
    }
}
