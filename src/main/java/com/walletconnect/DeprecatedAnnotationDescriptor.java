/*
 * Descriptor for the DEPRECATED annotation name. Its value arguments are built lazily: the
 * context's storage manager wraps DeprecatedArgumentFactory, and the map is produced on first
 * read.
 */
package com.walletconnect;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DeprecatedAnnotationDescriptor extends BaseAnnotationDescriptor {
    /**
     * A single property reference, passed as the key when reading the lazy delegate.
     */
    public static final PropertyRef<Object>[] $$delegatedProperties = new PropertyRef[]{ReflectionHelper.property(new PropertyRefImpl(ReflectionHelper.classOf(DeprecatedAnnotationDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final LazyValue valueArgumentsLazy$delegate;

    public DeprecatedAnnotationDescriptor(ScreenCallbacks instanceDescriptor, ResolverContext nameResolverContext) {
        super(nameResolverContext, instanceDescriptor, KnownNames.Annotations.DEPRECATED);
        Intrinsics.checkNotNullParameter(nameResolverContext, "c");
        this.valueArgumentsLazy$delegate = nameResolverContext.storageManager().createLazyValue(DeprecatedArgumentFactory.INSTANCE);
    }

    @Override
    public final Map<NameToken, ValueHolder2<?>> getAllValueArguments() {
        // Reads the lazy value, so the first call builds the map and later calls reuse it.
        return (Map) BundleUtil.getValue(this.valueArgumentsLazy$delegate, $$delegatedProperties[0]);
    }
}
