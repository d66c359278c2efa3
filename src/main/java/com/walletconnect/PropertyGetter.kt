/*
 * Property reference whose get() reads the value by calling the reflected getter; each constructor
 * passes owner, name, signature and flags to PropertyReference0, and only the last one binds a
 * receiver.
 */
package com.walletconnect

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class PropertyGetter : PropertyReference0 {
    override fun get(): Any? = getter.call()

    /**
     * Owner must be a ClassBasedDeclarationContainer, or the cast throws ClassCastException.
     */
    constructor(owner: KDeclarationContainer, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (owner as ClassBasedDeclarationContainer).jClass,
        name,
        signature,
        // flags are 1 unless the owner is a class
        if (owner !is KClass<*>) 1 else 0
    )

    /**
     * The caller supplies flags directly, unlike the first constructor, which derives them.
     */
    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(
        CallableReference.NO_RECEIVER,
        owner, name, signature, flags,
    )

    /**
     * Receiver may be null.
     */
    constructor(
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(
        receiver,
        owner, name, signature, flags,
    )
}
