/*
 * Static helpers over Iterables: a size guess for presizing, and flattening nested iterables into
 * one list.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public class Collections2 extends ListUtil {
    public static final int sizeOrTen(final Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // A plain Iterable has no cheap size, so it gets 10 without being iterated.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static final ArrayList flatten(final Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        final ArrayList out = new ArrayList();
        final Iterator it = iterable.iterator();
        while (it.hasNext()) {
            final Iterable element = (Iterable)it.next();
            // Inner iterables are appended in encounter order, so [[1,2],[3]] gives [1,2,3], and
            // an empty outer iterable gives an empty list.
            CollectionsUtil.addAll(out, element);
        }
        return out;
    }
}
