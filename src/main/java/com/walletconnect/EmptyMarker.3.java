package com.walletconnect;

/**
 * Declares no members.
 */
public interface EmptyMarker {}
