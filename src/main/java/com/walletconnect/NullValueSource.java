package com.walletconnect;

/** Jackson's NullValueProvider: the value a property takes for a JSON null or an absent value. */
public interface NullValueSource {
    Object getNullValue(DecodingContext ctxt);

    /**
     * Kept apart from getNullValue so that an explicit JSON null and a missing property can map
     * differently.
     */
    Object getAbsentValue(DecodingContext ctxt);
}
