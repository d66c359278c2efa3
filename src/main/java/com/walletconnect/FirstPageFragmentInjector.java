package com.walletconnect;

import com.ixmerex.FirstPageFragment;

/** Hilt's injector entry point of FirstPageFragment as its Hilt_ class calls it. */
public interface FirstPageFragmentInjector {
    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    void injectFirstPageFragment(FirstPageFragment fragment);
}
