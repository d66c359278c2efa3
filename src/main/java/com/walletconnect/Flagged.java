/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package com.walletconnect;

public interface Flagged {}
