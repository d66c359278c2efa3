package com.walletconnect

import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor
import com.walletconnect.TypeConstructor
import org.jetbrains.kotlin.types.TypeConstructorSubstitution
import com.walletconnect.TypeProjection
import org.jetbrains.kotlin.types.TypeUtils

/**
 * Replaces each listed type parameter with a star projection and leaves every other constructor
 * unsubstituted by returning null.
 */
class TypeParameterSubstitution(
    private val typeParameters: List<TypeConstructor>
) : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        return if (key in typeParameters) {
            // Only keys found in typeParameters get this far; the cast assumes their descriptor is
            // a type parameter.
            TypeUtils.makeStarProjection((key.declarationDescriptor as TypeParameterDescriptor))
        } else {
            null
        }
    }
}
