/*
 * Base class that passes a module and a name to its superclass, narrows b_5 to qu2, and hands
 * itself to a visitor's b method.
 */
package com.walletconnect

abstract class PackageFragmentBase(
    module: qu2,
    private val fqName: ea1
) : qg0(module, qa.a.a, fqName.g(), uf4.a_5),
    h93 {
    final override fun b_5(): qu2 = super.b_5() as qu2

    final override fun e(): ea1 = fqName

    override val source: uf4 get() = uf4.a_5

    /**
     * Built once when the object is created, so toString does not rebuild the string.
     */
    private val description = "package $fqName of $module"

    final override fun <R : Any?, D : Any?> x(visitor: rg0<R, D>, data: D): R {
        return visitor.b(this, data)
    }

    override fun toString() = description
}
