package com.walletconnect;

/** A Kotlin property delegate of the Metrix storage; Defaults holds the call the shrunk getters make. */
public interface PreferenceDelegate<T> {
    T getValue(Object thisRef, PropertyMetadata<?> property);

    final class Defaults {
        private Defaults() {
        }

        public static Object getValue(PreferenceDelegate<?> delegate, PropertyMetadata<?> property) {
            // Passes null as thisRef, so a delegate reached this way must not read its owner.
            return delegate.getValue(null, property);
        }
    }
}
