/*
 * Source element for a class type: describe prints the quoted fully qualified name of its class
 * id, and markUsed does nothing.
 */
package com.walletconnect;

public final class UnresolvedClassType implements SourceElement {
    public final ClassTypeSource classType;

    public UnresolvedClassType(ClassTypeSource classType, int abiStability) {
        // abiStability is only checked and is not stored.
        EnumChecks.checkNotNullOrdinal(abiStability, "abiStability");
        this.classType = classType;
    }

    @Override
    public final String describe() {
        return "Class '" + this.classType.getClassId().getFqName().asString() + "'";
    }

    @Override
    public final void markUsed() {
    }

    @Override
    public final String toString() {
        return UnresolvedClassType.class.getSimpleName() + ": " + this.classType;
    }
}
