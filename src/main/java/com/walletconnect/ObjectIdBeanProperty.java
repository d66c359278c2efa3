/*
 * A settable bean property that reads an object id from the token stream, registers the bean under
 * that id, and stores the id through the id property held by its ObjectIdValueProperty reference.
 * The with-methods return copies that share the same reference. deserializeAndSet goes through
 * deserializeSetAndReturn, and set2 goes through setAndReturn.
 */
package com.walletconnect;

public final class ObjectIdBeanProperty extends SettableBeanProperty {
    public final ObjectIdValueProperty reference;

    public ObjectIdBeanProperty(ObjectIdValueProperty ref, PropertyMetadata idName) {
        super(ref.propertyName, ref.idType, idName, ref.deserializer);
        this.reference = ref;
    }

    public ObjectIdBeanProperty(ObjectIdBeanProperty base, ValueDeserializer<?> deser, NullValueSource typeDeser) {
        super(base, deser, typeDeser);
        this.reference = base.reference;
    }

    public ObjectIdBeanProperty(ObjectIdBeanProperty base, PropertyName newName) {
        super(base, newName);
        this.reference = base.reference;
    }

    @Override
    public SettableBeanProperty withName(PropertyName newName) {
        return new ObjectIdBeanProperty(this, newName);
    }

    @Override
    public SettableBeanProperty withValueDeserializer(ValueDeserializer<?> deser) {
        // Returns this when the deserializer is unchanged. If the null provider was the same
        // object as the old value deserializer, it is replaced as well, so the two stay paired.
        if (this.valueDeserializer == deser) {
            return this;
        }
        NullValueSource provider = this.nullProvider;
        if (this.valueDeserializer == provider) {
            provider = deser;
        }
        return new ObjectIdBeanProperty(this, deser, provider);
    }

    @Override
    public SettableBeanProperty withTypeDeserializer(NullValueSource deser) {
        return new ObjectIdBeanProperty(this, this.valueDeserializer, deser);
    }

    @Override
    public void deserializeAndSet(TokenStream p, DeserializeContext ctxt, Object bean) {
        deserializeSetAndReturn(p, ctxt, bean);
    }

    @Override
    public Object deserializeSetAndReturn(TokenStream p, DeserializeContext ctxt, Object bean) {
        // A JSON null yields null without reading an id or binding the bean.
        if (p.hasToken(JsonTokenType.VALUE_NULL)) {
            return null;
        }
        Object id = this.valueDeserializer.deserialize(p, ctxt);
        // The id is looked up through the context with the reference's generator and resolver. The
        // bean is bound to that id before the id is written onto the bean.
        ctxt.findObjectId(id, this.reference.generator, this.reference.resolver).bindItem(bean);
        if (this.reference.idProperty != null) {
            return this.reference.idProperty.setAndReturn(bean, id);
        }
        return bean;
    }

    @Override
    public void set2(Object bean, Object deserValue) {
        setAndReturn(bean, deserValue);
    }

    @Override
    public Object setAndReturn(Object instance, Object value) {
        SettableBeanProperty settableBeanProperty = this.reference.idProperty;
        if (settableBeanProperty != null) {
            return settableBeanProperty.setAndReturn(instance, value);
        }
        // Without an id property there is nowhere to store the value, so a direct set fails with
        // UnsupportedOperationException. deserializeSetAndReturn instead returns the bean
        // unchanged in that case.
        throw new UnsupportedOperationException("Should not call set() on ObjectIdProperty that has no SettableBeanProperty");
    }

    @Override
    public AnnotatedMember getObjectIdInfo() {
        return null;
    }
}
