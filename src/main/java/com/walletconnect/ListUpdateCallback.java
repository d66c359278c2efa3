package com.walletconnect;

/**
 * Paging's differ callback: ranges of the presented list that changed, were inserted or were removed.
 */
public interface ListUpdateCallback {
    /**
     * position is the first index affected; count is how many items from there.
     */
    void onChanged(int position, int count);

    void onInserted(int position, int count);

    void onRemoved(int position, int count);
}
