/*
 * Base for coroutine context elements identified by a key fixed at construction. fold applies the
 * operation once, to this element only. get, minusKey and plus use the Kotlin CoroutineContext
 * default implementations, which compare against getKey().
 */
package com.walletconnect;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {

	@Override
	public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
		Intrinsics.checkNotNullParameter(operation, "operation");
		return operation.invoke(initial, this);
	}


	@Override
	public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
		return CoroutineContext.Element.DefaultImpls.get(this, key);
	}


	@Override
	public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
		return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return CoroutineContext.DefaultImpls.plus(this, context);
	}

	public AbstractContextElement(CoroutineContext.Key<?> key) {
		// A null key throws here, before the field is assigned.
		Intrinsics.checkNotNullParameter(key, "key");
		this.key = key;
	}

	private final CoroutineContext.Key<?> key;

	@Override
	public CoroutineContext.Key<?> getKey() {
		return key;
	}
}
