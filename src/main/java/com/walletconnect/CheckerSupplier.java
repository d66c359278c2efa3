/*
 * A Supplier narrowed to produce Checker instances.
 */
package com.walletconnect;

import java.util.function.Supplier;

public interface CheckerSupplier extends Supplier<Checker> {
}
