/*
 * Predicate that casts its argument to an Entry and passes it when it is not null.
 */
package com.walletconnect;

import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((org.web3j.tx.entries.Entry) obj) != null;
    }
}
