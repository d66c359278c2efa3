package com.walletconnect;

/** Jackson's SettableBeanProperty as the creator properties name it: read with its value reader, set on a bean. */
public abstract class WritableProperty {
    /**
     * This must be set before readValue, which dereferences it on every call.
     */
    public ValueReader<Object> valueReader;
    public TypeReader typeReader;

    public abstract void set(Object instance, Object value);

    public abstract Object setAndReturn(Object instance, Object value);

    public abstract void deserializeAndSet(JsonTokenParser parser, DeserializationContext context, Object instance);

    public abstract Object deserializeAndReturn(JsonTokenParser parser, DeserializationContext context, Object instance);

    /** Reads the property's value: the null value for a JSON null, else through the type reader when there is one. */
    public final Object readValue(JsonTokenParser parser, DeserializationContext context) {
        // A JSON null never reaches deserialize; the reader alone decides what a null becomes.
        if (parser.currentToken() == JsonTokenType.VALUE_NULL) {
            return valueReader.getNullValue(context);
        }
        // With a type reader the value is read polymorphically, through its type id.
        if (typeReader != null) {
            return valueReader.deserializeWithType(parser, context, typeReader);
        }
        return valueReader.deserialize(parser, context);
    }

    /** Jackson's SettableBeanProperty.Delegating: hands every call on to the wrapped property. */
    public abstract static class Delegating extends WritableProperty {
        public final WritableProperty delegate;

        protected Delegating(WritableProperty delegate) {
            this.delegate = delegate;
            // The readers are copied once here, so later changes to the delegate's readers go
            // unseen. The four calls below always reach the delegate.
            this.valueReader = delegate.valueReader;
            this.typeReader = delegate.typeReader;
        }

        public abstract WritableProperty withDelegate(WritableProperty newDelegate);

        @Override
        public void set(Object instance, Object value) {
            delegate.set(instance, value);
        }

        @Override
        public Object setAndReturn(Object instance, Object value) {
            return delegate.setAndReturn(instance, value);
        }

        @Override
        public void deserializeAndSet(JsonTokenParser parser, DeserializationContext context, Object instance) {
            delegate.deserializeAndSet(parser, context, instance);
        }

        @Override
        public Object deserializeAndReturn(JsonTokenParser parser, DeserializationContext context, Object instance) {
            return delegate.deserializeAndReturn(parser, context, instance);
        }
    }
}
