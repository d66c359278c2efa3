/*
 * A no-receiver property reference whose get() returns the result of its getter's call().
 */
package com.walletconnect

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference0

class TopLevelPropertyReference : PropertyReference0(CallableReference.NO_RECEIVER) {
    override fun get(): Any? {
        return getter.call()
    }
}
