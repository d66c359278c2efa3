package com.walletconnect;

/** A holder that can be cleared; OwnerInvoker clears its owner through the static form. */
public abstract class ClearableHolder {
    public abstract void clear();

    /**
     * Calls the instance clear(); a null holder throws NullPointerException.
     */
    public static void clear(ClearableHolder holder) {
        holder.clear();
    }
}
