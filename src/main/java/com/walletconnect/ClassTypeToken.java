/*
 * Wraps a raw Class as a web3j type reference that is never indexed; getType returns that class
 * and every comparison reports equality.
 */
package com.walletconnect;

import java.lang.reflect.Type;

public final class ClassTypeToken extends org.web3j.abi.TypeReference {
    public final Class rawClass;

    public ClassTypeToken(Class rawClass) {
        // false (not indexed) goes to the TypeReference constructor.
        super(false);
        this.rawClass = rawClass;
    }


    @Override
    public Type getType() {
        return this.rawClass;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
