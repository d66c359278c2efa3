/*
 * Lists ten value kinds, with separate empty forms for array, object and string.
 */
package com.walletconnect;

public enum ValueType {
    Array,
    Object,
    Integer,
    Float,
    Boolean,
    String,
    Binary,
    EmptyArray,
    EmptyObject,
    EmptyString
}
