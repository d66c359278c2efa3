/*
 * Model element that also exposes a name as an ElementName.
 */
package com.walletconnect;

public interface NamedElement extends ModelElement {
    ElementName getName();
}
