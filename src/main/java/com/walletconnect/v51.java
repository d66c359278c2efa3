package com.walletconnect;

import com.ixmerex.FirstPageFragment;

/** The fragment component's injector of FirstPageFragment, under its readable name injectFirstPage. */
public interface v51 extends FirstPageFragmentInjector {
    void injectFirstPage(FirstPageFragment fragment);

    @Override
    default void injectFirstPageFragment(FirstPageFragment fragment) {
        // Callers that use the readable injector name reach injectFirstPage here.
        injectFirstPage(fragment);
    }
}
