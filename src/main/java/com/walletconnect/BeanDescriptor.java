package com.walletconnect;

import com.fasterxml.jackson.databind.PropertyName;

/** The name Jackson found for a creator parameter (its PropertyName); hands on to the real one. */
public final class BeanDescriptor {
    public final PropertyName name;

    public BeanDescriptor(PropertyName name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints the PropertyName alone; a null name throws here.
        return name.toString();
    }
}
