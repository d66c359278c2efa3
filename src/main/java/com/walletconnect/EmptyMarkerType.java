/*
 * Declares an interface with no members, so it serves only to mark a type.
 */
package com.walletconnect;

public interface EmptyMarkerType {}
