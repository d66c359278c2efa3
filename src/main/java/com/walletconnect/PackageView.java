package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;

/** kotlin-reflect's kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor under the name the copies use. */
public interface PackageView extends PackageViewDescriptor {
}
