package com.walletconnect;

/** Jackson's SettableBeanProperty: a property whose value is read from the token stream and set on a bean. */
public abstract class SettableBeanProperty {
    /**
     * Only reads the value; deserializeAndSet and the SetAndReturn forms also store it on the
     * bean.
     */
    public abstract Object deserialize(TokenStream parser, DeserializationContext context);

    /** Reads into an existing value where the property's deserializer can update one. */
    public abstract Object deserializeWith(TokenStream parser, DeserializationContext context, Object intoValue);

    public abstract void deserializeAndSet(TokenStream parser, DeserializationContext context, Object instance);

    public abstract Object deserializeSetAndReturn(TokenStream parser, DeserializationContext context, Object instance);

    public abstract void set(Object instance, Object value);

    public abstract Object setAndReturn(Object instance, Object value);

    /** Jackson's SettableBeanProperty.Delegating: hands every call on to the wrapped property. */
    public abstract static class Delegating extends SettableBeanProperty {
        public final SettableBeanProperty delegate;

        /**
         * The delegate is kept as given; a null delegate makes every forwarded call throw
         * NullPointerException.
         */
        protected Delegating(SettableBeanProperty delegate) {
            this.delegate = delegate;
        }

        /**
         * Lets a subclass rebuild its wrapper around a replaced inner property while keeping its
         * own type.
         */
        public abstract SettableBeanProperty withDelegate(SettableBeanProperty newDelegate);

        /**
         * Each override forwards the call unchanged, so a subclass overrides only the calls it
         * alters.
         */
        @Override
        public Object deserialize(TokenStream parser, DeserializationContext context) {
            return delegate.deserialize(parser, context);
        }

        @Override
        public Object deserializeWith(TokenStream parser, DeserializationContext context, Object intoValue) {
            return delegate.deserializeWith(parser, context, intoValue);
        }

        @Override
        public void deserializeAndSet(TokenStream parser, DeserializationContext context, Object instance) {
            delegate.deserializeAndSet(parser, context, instance);
        }

        @Override
        public Object deserializeSetAndReturn(TokenStream parser, DeserializationContext context, Object instance) {
            return delegate.deserializeSetAndReturn(parser, context, instance);
        }

        @Override
        public void set(Object instance, Object value) {
            delegate.set(instance, value);
        }

        @Override
        public Object setAndReturn(Object instance, Object value) {
            return delegate.setAndReturn(instance, value);
        }
    }
}
