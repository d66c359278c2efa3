/*
 * Holds one FqName for kotlin.internal.PlatformDependent, built once when the class loads.
 */
package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformDependentNames {

    public static final FqName platformDependentName;

    static {
        platformDependentName = new FqName("kotlin.internal.PlatformDependent");
    }
}
