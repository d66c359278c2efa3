/*
 * Wraps a string longer than one character as L…; and returns single characters unchanged:
 * "java/lang/String" gives "Ljava/lang/String;", "I" stays "I".
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DescriptorNameFormatter extends Lambda implements Function1 {
    public static final DescriptorNameFormatter INSTANCE = new DescriptorNameFormatter();

    public DescriptorNameFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object str) {
        String str2 = (String) str;
        // A null argument throws here, naming the parameter "it".
        Intrinsics.checkNotNullParameter(str2, "it");
        return str2.length() > 1 ? "L" + str2 + ";" : str2;
    }
}
