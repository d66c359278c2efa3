/*
 * Predicate that keeps only non-null elements, casting each to ListItem first.
 */
package com.walletconnect;

import java.util.function.Predicate;

public final class NonNullItemPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        if (((ListItem) obj) != null) {
            return true;
        }
        return false;
    }
}
