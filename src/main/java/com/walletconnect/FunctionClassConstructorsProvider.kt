/*
 * Supplies the constructors of a function class: one invoke descriptor built by the factory from
 * the class and a flag chosen by its kind, or an empty list for every other kind.
 */
package com.walletconnect

class FunctionClassConstructorsProvider(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor,
) : FunctionsMemberScope(storageManager, containingClass) {
    override fun getConstructors(): List<FunctionDescriptor> {
        // Throws ClassCastException unless the containing class is a FunctionClassDescriptor.
        val fClass = containingClass as FunctionClassDescriptor

        // only the first two kinds get a descriptor; the flag tells them apart
        val currentClass: FunctionInvokeDescriptor = when (fClass.kind.ordinal) {
            0 -> FunctionInvokeDescriptor.Factory.create(
                fClass,
                false
            )

            1 -> FunctionInvokeDescriptor.Factory.create(
                fClass,
                true
            )

            else -> return emptyList()
        }
        return listOf(currentClass)
    }
}
