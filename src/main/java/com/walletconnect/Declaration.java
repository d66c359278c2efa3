package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

/** kotlin-reflect's kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor under the name the copies use. */
public interface Declaration extends DeclarationDescriptor {
}
