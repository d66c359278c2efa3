/*
 * Declares one accessor that returns an item's name as a String.
 */
package com.walletconnect;

public interface NamedItem {
    String getName();
}
