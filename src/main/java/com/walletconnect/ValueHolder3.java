/*
 * Interface for a mutable held value, with static helpers in DefaultImpls that let it act as a
 * property delegate: getValue forwards to get and setValue forwards to set, after both check that
 * the holder and the property are non-null.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public interface ValueHolder3<T> {

    public static final class DefaultImpls {
        public static Object getValue(ValueHolder3 $this, PropertyRef property) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(property, "property");
            return $this.get();
        }

        public static void setValue(ValueHolder3 $this, PropertyRef property, Object value) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(property, "property");
            $this.set(value);
        }
    }

    T get();

    void set(T value);
}
