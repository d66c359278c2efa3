/*
 * Works out the Java type of a reflected parameter. When the parameter is the instance receiver of
 * a fake override, the Java class of the declaring class is used. Any other parameter takes the
 * caller's parameter type at the parameter's index. An unmappable class raises
 * ReflectionInternalError.
 */
package com.walletconnect

import java.lang.reflect.Type

class ReceiverTypeResolver(val initialValue: ReflectedParameter) : Function0<Type?>,
    LambdaBase(0) {

    override fun invoke(): Type? {
        val descriptor = initialValue.getDescriptor()
        val callable = initialValue.callable
        if ((descriptor is ReceiverParameterModel) && ReflectUtils.instanceReceiverParameter(callable.getDescriptor()) == descriptor && callable.getDescriptor().kind === CallableMemberModel.Kind.FAKE_OVERRIDE) {
            return ReflectUtils.toJavaClass(callable.getDescriptor().getContainingDeclaration() as ClassDescriptor)
                ?: throw ReflectionInternalError("Cannot determine receiver Java type of inherited declaration: " + descriptor)
        } else {
            return callable.getCaller().parameterTypes[initialValue.index]
        }
    }
}
