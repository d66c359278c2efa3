/*
 * Declares an interface with no members, so implementing it only adds a type.
 */
package com.walletconnect;

public interface EmptyMarker2 {}
