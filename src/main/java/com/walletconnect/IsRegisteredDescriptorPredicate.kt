package com.walletconnect

/**
 * Checks if the class containing the given declaration is registered in [c12.j].
 */
class IsRegisteredDescriptorPredicate(parent: u62) : (fv) -> Boolean {
    override fun invoke(descriptor: fv): Boolean {
        // Only DECLARATION kinds are looked up; every other kind returns false. The cast throws
        // unless b_5() returns a ClassDescriptor.
        return if (descriptor.kind == fv.a.DECLARATION) {
            val topLevelClassDescriptor = descriptor.b_5() as ClassDescriptor

            val fqName = xn0.g(topLevelClassDescriptor)

            c12.j.containsKey(fqName)
        } else {
            false
        }
    }
}
