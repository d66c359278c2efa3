/*
 * Orders NamedElement objects by name through Iterables.compareValues. Any other element type
 * fails the cast.
 */
package com.walletconnect;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Iterables.compareValues(((NamedElement) obj).getName(), ((NamedElement) obj2).getName());
    }
}
