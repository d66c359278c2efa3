/*
 * Base for ABI array types whose elements are exposed read-only. describe renders the element
 * type's name followed by the element count in brackets; three elements end in "[3]".
 */
package com.walletconnect;

import java.util.Collections;
import java.util.List;

public abstract class UnmodifiableListBase<T extends AbiType> extends AbiArray<T> {
    @Override
    public String describe() {
        return AbiTypeNames.nameOf(type) + "[" + value.size() + "]";
    }

    @Override
    public final List<T> getValue() {
        // Returns a read-only view: writes through it throw, while changes to the backing list
        // still show through it.
        return Collections.unmodifiableList(value);
    }

    protected UnmodifiableListBase() {
        super(null, null);
    }
}
