package com.walletconnect;

import java.util.LinkedHashMap;
import java.util.Map;

/** kotlin's mapOf(vararg pairs) for KeyValuePairs: keys keep their order, a repeated key keeps the last value. */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map<Object, Object> mapOf(KeyValuePair... pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
