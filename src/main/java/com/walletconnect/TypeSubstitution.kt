/*
 * Provides type substitutions that resolve each type by its constructor alone. Subclasses supply
 * createSimpleType, and projectionFor routes every lookup through it. The factory builds a
 * concrete substitution that maps a type constructor's parameters onto a list of type arguments.
 */
package com.walletconnect

abstract class TypeSubstitution : SubstitutionBase() {
    abstract fun createSimpleType(key: TypeConstructorModel): TypeArgumentProjection

    class TypeSubstitutionFactory  {
        /**
         * zip stops at the shorter list, so parameters [T, U] with arguments [Int] map only T to
         * Int and leave U unmapped. The indexed branch passes both arrays with their full lengths.
         */
        fun createSubstitutedType(typeConstructor: TypeConstructorModel, arguments: List<TypeArgumentProjection>): SubstitutionBase {
            val list1 = typeConstructor.getParameters()
            // Parameters captured from an outer declaration are matched by constructor, not by index
            return if (list1.lastOrNull()?.isCapturedFromOuter() == true) {
                val list2 = typeConstructor.getParameters()
                val arrayList = ArrayList<TypeConstructorModel>(list2.size)
                val iterator = list2.iterator()
                while (iterator.hasNext()) {
                    val parameter = iterator.next()
                    arrayList.add(parameter.getTypeConstructor())
                }
                ConstructorMapSubstitution(
                    arrayList.zip(
                        arguments
                    ).toMap(), false
                )
            } else {
                IndexedSubstitution(
                    list1.toTypedArray(),
                    arguments.toTypedArray(), false
                )
            }
        }

        /**
         * Substitutes the type's own arguments for its constructor's parameters.
         */
        fun createFromKotlinType(type: ReflectedType): SubstitutionBase {
            return createSubstitutedType(type.getConstructor(), type.getArguments())
        }
    }
    /**
     * Final, so every lookup drops the type's arguments and depends only on its constructor.
     */
    final override fun projectionFor(key: ReflectedType): TypeArgumentProjection {
        return this.createSimpleType(key.getConstructor())
    }

    companion object {
        val factory = TypeSubstitutionFactory()
    }
}
