/*
 * Final generic subclass of TypedReference that declares no members of its own.
 */
package com.walletconnect;

public final class TypedReferenceHolder<T> extends TypedReference<T> {
}
