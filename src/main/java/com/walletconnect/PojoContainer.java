/*
 * ValueStore that keeps objects by key in a HashMap created on the first put. It refuses to bind a
 * second, different object to a key that is already taken.
 */
package com.walletconnect;

import java.util.HashMap;

public final class PojoContainer implements ValueStore {
    public HashMap pojos;

    @Override // com.walletconnect.ValueStore
    public final Object getPojo(ValueKeyHolder.Key key) {
        HashMap hashMap = this.pojos;
        // Before any put the map is null, so every lookup returns null.
        if (hashMap == null) {
            return null;
        }
        return hashMap.get(key);
    }

    @Override // com.walletconnect.ValueStore
    public final PojoContainer copy() {
        // The copy is a new empty container; no entries carry over.
        return new PojoContainer();
    }

    @Override // com.walletconnect.ValueStore
    public final void putPojo(ValueKeyHolder.Key key, Object pojo) {
        HashMap hashMap = this.pojos;
        // The first put only creates the map, since an empty map cannot hold a clash.
        if (hashMap == null) {
            this.pojos = new HashMap();
        } else {
            Object obj = hashMap.get(key);
            if (obj != null) {
                // Putting the same instance again is a no-op; a different object under a taken key
                // throws, naming the class of the key's id.
                if (obj == pojo) {
                    return;
                }
                throw new IllegalStateException("Already had POJO for id (" + key.id.getClass().getName() + ") [" + key + "]");
            }
        }
        this.pojos.put(key, pojo);
    }

    @Override // com.walletconnect.ValueStore
    public final boolean isCompatible(ValueStore other) {
        // Compatible only when the other store's class is exactly PojoContainer.
        return other.getClass() == PojoContainer.class;
    }
}
