package com.walletconnect;

/** Jackson's JsonLocationInstantiator: the value creator for locations. */
public final class LocationInfoCreator extends ValueCreators.Base {
    public LocationInfoCreator() {
        // Binds this creator to LocationInfo as the type it creates.
        super(LocationInfo.class);
    }
}
