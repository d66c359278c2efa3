package com.walletconnect;

/** Jackson's ValueInstantiator, as far as its Base goes. */
public final class ValueCreators {
    private ValueCreators() {
    }

    /** ValueInstantiator.Base: creates values of one type; by default it can create none. */
    public abstract static class Base {
        public final Class<?> valueType;

        public Base(Class<?> valueType) {
            this.valueType = valueType;
        }

        /**
         * Both checks return false, so callers should not call createDefault unless a subclass
         * overrides them.
         */
        public boolean canCreateDefault() {
            return false;
        }

        public boolean canInstantiate() {
            return false;
        }

        public Object createDefault(ReadContext r) {
            // The message names the type, e.g. "Cannot create instance of java.util.Date using
            // default constructor".
            throw new UnsupportedOperationException("Cannot create instance of " + valueType.getName() + " using default constructor");
        }
    }
}
