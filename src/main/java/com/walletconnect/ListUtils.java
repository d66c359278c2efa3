package com.walletconnect;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt;

/** kotlin-reflect's kotlin.reflect.jvm.internal.impl.utils.CollectionsKt under the name the copies use. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The result may not be the list passed in; use the returned value.
     */
    public static <T> List<T> compact(ArrayList<T> list) {
        return CollectionsKt.compact(list);
    }
}
