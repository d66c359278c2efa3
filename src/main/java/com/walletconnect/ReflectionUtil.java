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
}
