package com.walletconnect;

/**
 * Empty marker type with no members.
 */
public interface Marker
{
}
