package com.walletconnect;

import com.fasterxml.jackson.databind.BeanProperty;

/** Jackson's BeanProperty under its shrunk name; hands on to the real property. */
public final class e12 {
    public final BeanProperty property;

    /**
     * No null check; a null property is stored as given.
     */
    public e12(BeanProperty property) {
        this.property = property;
    }
}
