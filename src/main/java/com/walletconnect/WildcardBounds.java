package com.walletconnect;

import java.util.Collection;

public interface WildcardBounds extends TypeDescriptor {
    /**
     * Upper bounds of the wildcard, as type references.
     */
    Collection<TypeReference> getUpperBounds();
}
