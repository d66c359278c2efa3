package com.walletconnect;

import android.graphics.Bitmap;
import com.bumptech.glide.util.Util;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt (and Glide's Util.getBitmapByteSize) under the name the copies use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Sorts the list in place; equal elements keep their order.
     */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /**
     * A new list with all of collection, then all of elements.
     */
    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** Glide's Util.getBitmapByteSize. */
    public static int getBitmapByteSize(Bitmap bitmap) {
        // Bytes the bitmap occupies: at least 40000 for 100x100 ARGB_8888.
        return Util.getBitmapByteSize(bitmap);
    }
}
