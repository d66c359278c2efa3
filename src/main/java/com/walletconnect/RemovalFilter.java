package com.walletconnect;

import java.util.function.Predicate;

/** The element test PlatformCompat.removeMatching hands to List.removeIf. */
public interface RemovalFilter<T> extends Predicate<T> {
}
