/*
 * Collects Provider2 objects into one insertion-ordered map keyed by each provider's getKey().
 */
package com.walletconnect;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProviderRegistry {
    public final LinkedHashMap providers = new LinkedHashMap();

    public final void registerAll(List<? extends Provider2> list) {
        Map map = this.providers;
        int mapCapacity = NavHelper.mapCapacity(Collections2.sizeOrTen(list));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (Object obj : list) {
            linkedHashMap.put(((Provider2) obj).getKey(), obj);
        }
        // Merged with one putAll. A later provider with the same key replaces an earlier one, and
        // a key already present keeps its old position but gets the new value.
        map.putAll(linkedHashMap);
    }
}
