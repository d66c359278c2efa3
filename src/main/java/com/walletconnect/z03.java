package com.walletconnect;

import com.ixmerex.wallet.menu.NewMenuFragment;

/** Hilt's injector entry point of NewMenuFragment: {@link MenuFragmentListener#attachMenuFragment} under the name its Hilt_ class calls. */
public interface z03 extends MenuFragmentListener {
    default void M(NewMenuFragment fragment) {
        // Hands the fragment to attachMenuFragment and adds no step of its own.
        attachMenuFragment(fragment);
    }
}
