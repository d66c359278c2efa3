/*
 * Marker interface that adds no members to ThemedContext.
 */
package com.walletconnect;

public interface ThemedContextHolder extends ThemedContext {}
