/*
 * Function that takes a callable member and returns the type of its value parameter at the same
 * index as the stored parameter. For example, with the stored parameter at index 1 and a callable
 * taking (Int, String), it returns the String type. A null argument, an argument that is not a
 * CallableMemberDescriptor, or a callable with too few parameters throws.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.jvm.internal.Intrinsics;

public final class ValueParameterTypeMapper extends LambdaBase implements Function1 {
    public final ValueParameterDescriptor parameter;

    public ValueParameterTypeMapper(ValueParameterDescriptor parameter) {
        super(1);
        this.parameter = parameter;
    }

    @Override
    public final Object invoke(Object value) {
        CallableDescriptor it = (CallableMemberDescriptor) value;
        Intrinsics.checkNotNullParameter(it, "it");

        KotlinType obj = ((ValueParameterDescriptor) it.getValueParameters().get(parameter.getIndex())).getType();

        Intrinsics.checkNotNullExpressionValue(obj, "it.valueParameters[p.index].type");
        return obj;
    }
}
