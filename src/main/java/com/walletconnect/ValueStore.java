package com.walletconnect;

/** Jackson's ObjectIdResolver as SimpleObjectIdResolver implements it: the objects stored by id. */
public interface ValueStore {
    Object getPojo(ValueKeyHolder.Key key);

    ValueStore copy();

    void putPojo(ValueKeyHolder.Key key, Object pojo);

    boolean isCompatible(ValueStore other);
}
