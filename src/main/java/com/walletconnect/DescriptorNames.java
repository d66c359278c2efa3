package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** The name of a kotlin-reflect declaration, as the comparator copies read it. */
public final class DescriptorNames {
    private DescriptorNames() {
    }

    public static Name nameOf(DeclarationDescriptor declaration) {
        // The Name is returned as it is, so special names shown in angle brackets are not filtered
        // out.
        return declaration.getName();
    }
}
