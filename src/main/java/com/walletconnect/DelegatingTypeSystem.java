/*
 * Type system wrapper that passes each overridden call to the wrapped delegate unchanged, checking
 * non-null arguments first. The overrides are final, so subclasses can only add behaviour through
 * other members.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public class DelegatingTypeSystem extends TypeSystem {

    public final TypeSystem delegate;

    public DelegatingTypeSystem(TypeSystem delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isDelegateEnabled() {
        return this.delegate.isDelegateEnabled();
    }

    @Override
    public final Annotations annotate(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return this.delegate.annotate(annotations);
    }

    @Override
    public final boolean isNullable() {
        return this.delegate.isNullable();
    }

    @Override
    public final ChangeEvent getTopLevelType(ChangeEvent changeEvent, Position position) {
        // A null argument throws here, naming the parameter, before the delegate is reached.
        Intrinsics.checkNotNullParameter(changeEvent, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return this.delegate.getTopLevelType(changeEvent, position);
    }
}
