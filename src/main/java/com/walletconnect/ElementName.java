package com.walletconnect;

/** The name of a NamedElement; names are compared to sort elements (NameComparator). */
public interface ElementName extends Comparable<ElementName> {
}
