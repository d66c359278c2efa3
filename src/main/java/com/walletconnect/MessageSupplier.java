package com.walletconnect;

import java.util.function.Supplier;

/** The lazy message of PlatformCompat.requireNotNull, as Objects.requireNonNull takes it. */
public interface MessageSupplier extends Supplier<String> {
}
