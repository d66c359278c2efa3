/*
 * Closeable handle contract with an empty nested Callback interface.
 */
package com.walletconnect;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
    interface Callback {}
}
