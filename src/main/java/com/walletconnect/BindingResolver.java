package com.walletconnect;

/** Maps a binding to the list of entries it stands for (ListMapper). */
public interface BindingResolver {
    /**
     * May return BindingList.EMPTY when original stands for no entry.
     */
    BindingList resolve(BridgeBinding original);
}
