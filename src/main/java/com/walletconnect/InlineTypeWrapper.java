/*
 * Describes a value class by its single underlying property, pairing that property's name with its
 * type; both must be non-null.
 */
package com.walletconnect;

import java.util.List;

public final class InlineTypeWrapper<Type extends SimpleTypeRef> extends ValueClassShape<Type> {

    public final NameToken underlyingPropertyName;

    public final Type underlyingType;

    public InlineTypeWrapper(NameToken underlyingPropertyName, Type underlyingType) {
        super();
        ParameterChecks.checkNotNull(underlyingPropertyName, "underlyingPropertyName");
        ParameterChecks.checkNotNull(underlyingType, "underlyingType");
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    /**
     * Always returns a one-element list holding the name and type pair.
     */
    @Override
    public final List<ValuePair<NameToken, Type>> getPropertyTypes() {
        return ListUtil.listOf(new ValuePair<>(underlyingPropertyName, underlyingType));
    }

}
