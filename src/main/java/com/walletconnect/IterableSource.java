package com.walletconnect;

import kotlin.sequences.Sequence;

/** kotlin.sequences.Sequence under the name the copies use. */
public interface IterableSource<T> extends Sequence<T> {
}
