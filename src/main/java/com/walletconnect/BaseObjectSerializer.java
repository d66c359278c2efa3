/*
 * Declares a public subclass of e54 that adds no members of its own.
 */
package com.walletconnect;

public class BaseObjectSerializer extends e54 {}
