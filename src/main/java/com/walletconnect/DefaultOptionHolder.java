/*
 * Exposes the PRIMARY and SECONDARY options as static constants.
 */
package com.walletconnect;

public final class DefaultOptionHolder {
    public static final OptionRegistry.Option primaryOption = Options.PRIMARY;
    public static final OptionRegistry.Option secondaryOption = Options.SECONDARY;
}
