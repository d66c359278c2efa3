/*
 * Identity function on CallableDescriptor: invoke casts its argument and returns the same object,
 * so null passes through and a non-descriptor throws ClassCastException; INSTANCE is a shared
 * ready instance.
 */
package com.walletconnect;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

/* Selector that returns each member of an overridable group unchanged. */
public final class MostSpecificOverridableSelector extends bd2 implements gf1 {
    public static final MostSpecificOverridableSelector INSTANCE = new MostSpecificOverridableSelector();

    public MostSpecificOverridableSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        CallableDescriptor member = (CallableDescriptor) o;
        return member;
    }
}
