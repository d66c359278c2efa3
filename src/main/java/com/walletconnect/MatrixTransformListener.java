/*
 * Declares a callback type that adds no members to ViewCallbackBase.
 */
package com.walletconnect;

public interface MatrixTransformListener extends ViewCallbackBase {
}
