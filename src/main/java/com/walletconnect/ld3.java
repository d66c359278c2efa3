package com.walletconnect;

import com.ixmerex.wallet.PincodeFragment;

/** Hilt's injector entry point of PincodeFragment: {@link PincodeFragmentHost#attachFragment} under the name its Hilt_ class calls. */
public interface ld3 extends PincodeFragmentHost {
    /**
     * Hands the fragment to attachFragment and adds no step of its own.
     */
    default void p(PincodeFragment fragment) {
        attachFragment(fragment);
    }
}
