/*
 * A single action with no arguments and no result.
 */
package com.walletconnect;

public interface Executable {
    void execute();
}
