/*
 * Interface for types that expose a title string through getTitle.
 */
package com.walletconnect;

public interface Titled {
    String getTitle();
}
