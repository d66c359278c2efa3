/*
 * Holds one shared TimeoutSpec built with the tag InvalidModuleNotifier.
 */
package com.walletconnect;

public final class ModuleLogs {
    public static final TimeoutSpec logTag = new TimeoutSpec("InvalidModuleNotifier");
}
