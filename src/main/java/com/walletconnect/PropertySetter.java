package com.walletconnect;

/** Reads one property from a token stream into a bean (Jackson's SettableBeanProperty). */
public interface PropertySetter {
    /**
     * Sets the value on bean in place and returns nothing.
     */
    void serializeAsField(OutputSink.StreamSource source, SerializerContext context, Object bean);
}
