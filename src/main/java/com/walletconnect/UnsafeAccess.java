package com.walletconnect;

import sun.misc.Unsafe;

/** The Unsafe access of JCTools (as shaded in Netty) and Netty's PlatformDependent; hands on to them. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = io.netty.util.internal.shaded.org.jctools.util.UnsafeAccess.UNSAFE;

    private UnsafeAccess() {
    }

    public static long fieldOffset(Class clz, String fieldName) {
        // The offset of the named field on clz, for Unsafe calls on its instances; the name must
        // match exactly.
        return io.netty.util.internal.shaded.org.jctools.util.UnsafeAccess.fieldOffset(clz, fieldName);
    }
}
