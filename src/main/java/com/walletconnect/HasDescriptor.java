/*
 * Declares an element that can return its ElementDescriptor.
 */
package com.walletconnect;

public interface HasDescriptor extends DescribedElement {
    ElementDescriptor getDescriptor();
}
