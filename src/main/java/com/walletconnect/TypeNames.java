package com.walletconnect;

import java.lang.reflect.Type;
import kotlin.text.StringsKt;

/**
 * kotlin.reflect.TypesJVMKt's typeToString under the name the copies use. The stdlib keeps it private (its accessor
 * is synthetic, which javac does not see), so its few lines stand here.
 */
public final class TypeNames {
    private TypeNames() {
    }

    public static String typeToString(Type type) {
        // Parameterized, wildcard and variable types print through their own toString.
        if (!(type instanceof Class)) {
            return type.toString();
        }
        Class<?> cls = (Class<?>) type;
        if (!cls.isArray()) {
            return cls.getName();
        }
        // Arrays print as the component name plus one "[]" per dimension, so int[][] gives
        // "int[][]" instead of "[[I".
        int depth = 0;
        while (cls.isArray()) {
            cls = cls.getComponentType();
            depth++;
        }
        return cls.getName() + StringsKt.repeat("[]", depth);
    }

    public static String typeName(Type type) {
        return typeToString(type);
    }
}
