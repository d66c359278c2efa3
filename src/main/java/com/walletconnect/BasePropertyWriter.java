package com.walletconnect;

import com.fasterxml.jackson.core.io.SerializedString;

/** Jackson's BeanPropertyWriter: writes one property of a bean. */
public abstract class BasePropertyWriter {
    public final SerializedString name;

    public BasePropertyWriter(BasePropertyWriter base, SerializedString name) {
        this.name = name;
    }

    public abstract void serializeAsField(JsonOutput gen, SerializerContext prov, Object bean);

    /** Writes the property as omitted where the format cannot leave fields out. */
    public void serializeAsOmittedField(JsonOutput gen, SerializerContext prov) {
        if (!gen.generator.canOmitFields()) {
            gen.writeOmittedField(name.getValue());
        }
    }

    /** Writes a null in the property's place, so an array-shaped bean keeps its positions. */
    public void serializeAsPlaceholder(JsonOutput gen, SerializerContext prov) {
        gen.writeNull();
    }

    public abstract void serializeAsElement(JsonOutput gen, SerializerContext prov, Object bean);

    public abstract void assignSerializer(ValueSerializer<Object> ser);

    public abstract void assignNullSerializer(ValueSerializer<Object> nullSer);

    public abstract BasePropertyWriter rename(NameMapper transformer);
}
