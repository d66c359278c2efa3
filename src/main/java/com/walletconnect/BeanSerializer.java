package com.walletconnect;

import com.fasterxml.jackson.core.io.SerializedString;

/** Jackson's BeanPropertyWriter: writes one property of a bean. */
public abstract class BeanSerializer {
    public final SerializedString serializedName;

    /**
     * base is not read; only serializedName is kept from the arguments.
     */
    public BeanSerializer(BeanSerializer base, SerializedString serializedName) {
        this.serializedName = serializedName;
    }

    public abstract void serializeAsField(JsonGenerator jsonGenerator, SerializerContext context, Object bean);

    /** Writes the property as omitted where the format cannot leave fields out. */
    public void serializeAsOmittedField(JsonGenerator jsonGenerator, SerializerContext context) {
        // Where the format can omit fields nothing is written; otherwise an omitted entry goes out
        // under this name.
        if (!jsonGenerator.generator.canOmitFields()) {
            jsonGenerator.writeOmittedField(serializedName.getValue());
        }
    }

    public abstract void serializeAsElement(JsonGenerator jsonGenerator, SerializerContext context, Object bean);

    public abstract void acceptFormatVisitor(FormatVisitor<Object> visitor);

    public abstract void acceptSchemaVisitor(FormatVisitor<Object> visitor);

    public abstract BeanSerializer createContextual(ContextualResolver resolver);
}
