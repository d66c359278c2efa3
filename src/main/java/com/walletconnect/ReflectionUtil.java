package com.walletconnect;

import java.lang.reflect.Member;

import com.fasterxml.jackson.databind.util.ClassUtil;

/** Jackson's ClassUtil under the name the copies use; hands on to it. */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /** Makes the member accessible when it is not public (always when force is set). */
    public static void makeAccessible(Member member, boolean force) {
        ClassUtil.checkAndFixAccess(member, force);
    }

    /**
     * Follows getCause to the innermost throwable; returns t when it has no cause.
     */
    public static Throwable rootCause(Throwable t) {
        return ClassUtil.getRootCause(t);
    }

    /** Rethrows the throwable if it is an Error. */
    public static void throwIfError(Throwable t) {
        // Returns normally for anything that is not an Error.
        ClassUtil.throwIfError(t);
    }

    /** Rethrows the throwable if it is a RuntimeException. */
    public static void throwIfUnchecked(Throwable t) {
        // Returns normally for checked throwables, so the caller must still handle those.
        ClassUtil.throwIfRTE(t);
    }
}
