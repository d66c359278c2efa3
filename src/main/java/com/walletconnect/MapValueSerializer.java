/*
 * Wraps another settable property so that reading into an object merges into the value it already
 * holds, found through valueHandler, instead of always replacing it. The wrapper's own set methods
 * skip null values.
 */
package com.walletconnect;

public final class MapValueSerializer extends SettableBeanProperty.Delegating {
    public final AnnotatedMember valueHandler;

    public MapValueSerializer(SettableBeanProperty vanillaProp, AnnotatedMember valueHandler) {
        super(vanillaProp);
        this.valueHandler = valueHandler;
    }

    // Merges into the current value when there is one, otherwise reads a fresh value
    @Override
    public final void deserializeAndSet(TokenStream parser, DeserializationContext context, Object obj)
    {
        Object object = valueHandler.getValue(obj);
        SettableBeanProperty delegate = this.delegate;
        Object object2;
        if (object == null) {
            object2 = delegate.deserialize(parser, context);
        } else {
            object2 = delegate.deserializeWith(parser, context, object);
        }
        // The comparison is by identity: a merge that updated the existing object in place returns
        // it, so no setter call is needed.
        if (object2 != object) {
            delegate.set(obj, object2);
        }
    }

    @Override
    public final Object deserializeSetAndReturn(TokenStream parser, DeserializationContext context, Object obj)
    {
        Object object = valueHandler.getValue(obj);
        SettableBeanProperty delegate = this.delegate;
        Object object2;
        if (object == null) {
            object2 = delegate.deserialize(parser, context);
        } else {
            object2 = delegate.deserializeWith(parser, context, object);
        }
        // Unlike deserializeAndSet, this also skips a null result and returns obj unchanged.
        if (object2 != object && object2 != null)
            return delegate.setAndReturn(obj, object2);
        return obj;
    }

    @Override
    public final void set(Object instance, Object value)
    {
        // A null value is dropped, leaving the current property value untouched.
        if (value != null)
            this.delegate.set(instance, value);
    }

    @Override
    public final Object setAndReturn(Object instance, Object value)
    {
        // Follows the same rule as set and returns the instance unchanged for null.
        return (value != null)
                ? this.delegate.setAndReturn(instance, value)
                : instance;
    }

    @Override
    public final SettableBeanProperty withDelegate(SettableBeanProperty newDelegate)
    {
        // Rewrapping keeps the same valueHandler, so merging still reads the current value.
        return new MapValueSerializer(newDelegate, valueHandler);
    }
}
