/*
 * Forwards list update events to the adapter held by an AdapterHolder and drops any event whose
 * count is zero or negative.
 */
package com.walletconnect;

public final class ListUpdateCallbackAdapter implements ListUpdateCallback {
    public final AdapterHolder<Object> delegate;

    public ListUpdateCallbackAdapter(AdapterHolder<Object> adapterHolder) {
        this.delegate = adapterHolder;
    }

    @Override // com.walletconnect.ListUpdateCallback
    public final void onChanged(int position, int count) {
        if (count > 0) {
            // The null third argument sends no payload with the change.
            this.delegate.adapter.notifyItemRangeChanged(position, count, null);
        }
    }

    @Override // com.walletconnect.ListUpdateCallback
    public final void onInserted(int position, int count) {
        // A count of zero or less sends nothing; for example, onInserted(3, 0) does nothing.
        if (count > 0) {
            this.delegate.adapter.notifyItemRangeInserted(position, count);
        }
    }

    @Override // com.walletconnect.ListUpdateCallback
    public final void onRemoved(int position, int count) {
        if (count > 0) {
            this.delegate.adapter.notifyItemRangeRemoved(position, count);
        }
    }
}
