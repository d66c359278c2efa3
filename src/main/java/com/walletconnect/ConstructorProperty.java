/*
 * Wraps another writable property and, when the JSON value is not null and no type reader is set,
 * builds the value through a reflective constructor that receives the enclosing instance. The
 * reader then fills that new object in place, and the result is stored on the instance. Every
 * other call goes to the wrapped property through the delegating base.
 */
package com.walletconnect;

import java.lang.reflect.Constructor;

public final class ConstructorProperty extends WritableProperty.Delegating {
    public final transient Constructor<?> creator;

    public ConstructorProperty(final WritableProperty property, final Constructor<?> creator) {
        super(property);
        this.creator = creator;
    }

    @Override
    public final WritableProperty withDelegate(final WritableProperty property) {
        // Returns the same object when the delegate is unchanged, so rewrapping with the current
        // delegate allocates nothing.
        if (property == delegate) {
            return this;
        }
        return new ConstructorProperty(property, this.creator);
    }

    @Override
    public final void deserializeAndSet(final JsonTokenParser parser, final DeserializationContext context, final Object instance) {
        final Constructor<?> creator = this.creator;
        final ValueReader<Object> reader = this.valueReader;
        Object value;
        // A JSON null skips construction entirely, and the reader supplies its own null value.
        if (parser.currentToken() == JsonTokenType.VALUE_NULL) {
            value = reader.getNullValue(context);
        } else {
            final TypeReader typeReader = this.typeReader;
            if (typeReader != null) {
                value = reader.deserializeWithType(parser, context, typeReader);
            } else {
                try {
                    // The instance being filled is the constructor's only argument, so the
                    // constructor must take exactly one parameter of that type.
                    value = creator.newInstance(instance);
                } catch (Exception ex) {
                    final String format = String.format("Failed to instantiate class %s, problem: %s", creator.getDeclaringClass().getName(), ex.getMessage());
                    // Errors and unchecked exceptions found as the root cause are rethrown as they
                    // are, and only checked ones are wrapped with the class-naming message.
                    final Throwable t = ReflectionUtil.rootCause(ex);
                    ReflectionUtil.throwIfError(t);
                    ReflectionUtil.throwIfUnchecked(t);
                    throw new IllegalArgumentException(format, t);
                }
                // The reader fills the freshly built object rather than returning a new one.
                reader.deserialize(parser, context, value);
            }
        }
        this.set(instance, value);
    }

    @Override
    public final Object deserializeAndReturn(final JsonTokenParser parser, final DeserializationContext context, final Object instance) {
        // Unlike deserializeAndSet, this path never uses the constructor: it reads a whole value
        // and hands it to setAndReturn.
        return this.setAndReturn(instance, this.readValue(parser, context));
    }
}
