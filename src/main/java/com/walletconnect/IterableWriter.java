/*
 * Writes an Iterable into the request parts by handing each element, in iteration order, to the
 * one element writer fixed at construction.
 */
package com.walletconnect;

import java.util.Iterator;

public final class IterableWriter extends ParameterWriter {

    public final ParameterWriter elementWriter;

    @Override
    public final void write(RequestParts requestParts, Object obj) {
        Iterable iterable = (Iterable) obj;
        // A null or empty iterable writes nothing; otherwise elements are written until the
        // iterator is exhausted.
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                ParameterWriter writer = this.elementWriter;
                if (hasNext) {
                    writer.write(requestParts, it.next());
                } else {
                    return;
                }
            }
        }
    }

    public IterableWriter(ParameterWriter elementWriter) {
        this.elementWriter = elementWriter;
    }
}
