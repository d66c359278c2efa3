package com.walletconnect;

public final class PlatformDependentNames {

    /**
     * Created once when the class loads and shared by all readers.
     */
    public static final FqName platformDependentName;

    static {
        platformDependentName = new FqName("kotlin.internal.PlatformDependent");
    }
}
