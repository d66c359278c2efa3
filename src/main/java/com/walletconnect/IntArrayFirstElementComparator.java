package com.walletconnect;

import java.util.Comparator;

public final class IntArrayFirstElementComparator implements Comparator<int[]>
{

    // Orders arrays by their first element.
    @Override
    public final int compare(final int[] arr1, final int[] arr2) {
        // Both arrays must be non-empty, and their difference must fit in an int.
        return arr1[0] - arr2[0];
    }
}
