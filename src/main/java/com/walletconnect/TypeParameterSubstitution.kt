/*
 * Replaces each type constructor found in the given list with a star projection of its type
 * parameter. Every other type is left unchanged, because get returns null for it.
 */
package com.walletconnect

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

class TypeParameterSubstitution(
    private val typeParameters: List<TypeConstructor>
) : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        return if (key in typeParameters) {
            // The cast throws unless a listed constructor is declared by a type parameter.
            TypeUtils.makeStarProjection((key.declarationDescriptor as TypeParameterDescriptor))
        } else {
            null
        }
    }
}
