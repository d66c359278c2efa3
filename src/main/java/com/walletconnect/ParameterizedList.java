/*
 * List of type arguments for one type, ordered by a TypeComparator built from that same type.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class ParameterizedList extends BaseList {
    public final ChangeEvent type;


    public ParameterizedList(ArrayList typeArguments, ChangeEvent type) {
        super(typeArguments, new TypeComparator(type));
        this.type = type;
    }
}
