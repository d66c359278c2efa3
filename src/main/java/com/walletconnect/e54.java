package com.walletconnect;

/** The serializer base BaseObjectSerializer extends; no member of it is called. */
public class e54 {
}
