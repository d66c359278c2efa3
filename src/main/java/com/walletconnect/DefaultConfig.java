/*
 * Holds a CurveSpec that is read once from a lazy default when the class initializes.
 */
package com.walletconnect;

public final class DefaultConfig {
    public static final CurveSpec defaultConfig = (CurveSpec) CurveSpecDefaults.lazyDefault.getValue();
}
