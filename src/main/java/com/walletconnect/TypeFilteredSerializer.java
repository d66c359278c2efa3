/*
 * Wraps a BeanSerializer and writes a property only when the context has no active view, or when
 * that view is a subtype of one of the listed types. A filtered-out field goes to the delegate's
 * omitted-field path, and a filtered-out element writes nothing. Visitor calls pass straight to
 * the delegate, and contextualization rewraps the result so the filter stays in place.
 */
package com.walletconnect;

public final class TypeFilteredSerializer extends BeanSerializer {
    public final BeanSerializer delegate;
    public final Class<?>[] types;

    public TypeFilteredSerializer(BeanSerializer beanSerializer, Class<?>[] clsArr) {
        // The name and base state come from the delegate, so this wrapper reports the same
        // property name.
        super(beanSerializer, beanSerializer.serializedName);
        this.delegate = beanSerializer;
        this.types = clsArr;
    }

    @Override
    public final void serializeAsField(JsonGenerator jsonGenerator, SerializerContext context, Object obj) {
        // With types {Base.class} and an active view Sub that extends Base, isAssignableFrom is
        // true and the field is written. An empty types array hides the field whenever any view is
        // active.
        boolean work = false;
        Class<?> cls = context.activeView;
        if (cls == null) {
            work = true;
        } else {
            for (Class<?> cls2 : this.types) {
                if (cls2.isAssignableFrom(cls)) {
                    work = true;
                    break;
                }
            }
        }
        BeanSerializer beanSerializer = this.delegate;
        if (work) {
            beanSerializer.serializeAsField(jsonGenerator, context, obj);
        } else {
            // The delegate decides what an omitted field produces in the output.
            beanSerializer.serializeAsOmittedField(jsonGenerator, context);
        }
    }

    @Override
    public final void serializeAsElement(JsonGenerator jsonGenerator, SerializerContext context, Object obj) {
        // Uses the same view check as serializeAsField, but a filtered element writes nothing at
        // all.
        boolean work = false;
        Class<?> cls = context.activeView;
        if (cls == null) {
            work = true;
        } else {
            for (Class<?> cls2 : this.types) {
                if (cls2.isAssignableFrom(cls)) {
                    work = true;
                    break;
                }
            }
        }
        BeanSerializer beanSerializer = this.delegate;
        if (work) {
            beanSerializer.serializeAsElement(jsonGenerator, context, obj);
            return;
        }
        // only null checks remain here
        beanSerializer.getClass();
        jsonGenerator.getClass();
    }

    @Override
    public final void acceptFormatVisitor(FormatVisitor<Object> formatVisitor) {
        this.delegate.acceptFormatVisitor(formatVisitor);
    }

    @Override
    public final void acceptSchemaVisitor(FormatVisitor<Object> formatVisitor) {
        this.delegate.acceptSchemaVisitor(formatVisitor);
    }

    @Override
    public final BeanSerializer createContextual(ContextualResolver contextualResolver) {
        // The contextual delegate is wrapped again with the same types; returning it bare would
        // drop the view filter.
        return new TypeFilteredSerializer(this.delegate.createContextual(contextualResolver), this.types);
    }
}
