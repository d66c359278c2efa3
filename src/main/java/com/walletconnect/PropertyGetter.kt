package com.walletconnect

import kotlin.jvm.internal.CallableReference

open class PropertyGetter : lh3 {
    override fun get(): Any? = getter.call()

    /**
     * The owner must also be an h00, otherwise the cast throws ClassCastException.
     */
    constructor(owner: o82, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (owner as h00).m(),
        name,
        signature,
        // flags are 1 unless the owner is a class
        if (owner !is e82<*>) 1 else 0
    )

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
     * Only this form binds a receiver. The others pass NO_RECEIVER.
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
