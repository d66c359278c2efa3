package com.walletconnect;

import java.util.Comparator;

/** Orders the type arguments of a ParameterizedList by their text; keeps the type they belong to. */
public final class TypeComparator implements Comparator<Object> {
    public final ChangeEvent type;

    public TypeComparator(ChangeEvent type) {
        this.type = type;
    }

    @Override
    public int compare(Object first, Object second) {
        // Compares the text of each argument, so null sorts as "null" rather than throwing;
        // "java.lang.Integer" comes before "java.lang.String".
        return String.valueOf(first).compareTo(String.valueOf(second));
    }
}
