/*
 * Declares one factory method that turns a LayoutInfo into a ViewResult.
 */
package com.walletconnect;

public interface ViewFactory {
    ViewResult create(LayoutInfo layoutInfo);
}
