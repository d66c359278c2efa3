package com.walletconnect;

import com.ixmerex.wallet.menu.ChangePasswordFragment;

/** Hilt's injector entry point of ChangePasswordFragment: {@link ChangePasswordListener#onChangePasswordRequested} under the name its Hilt_ class calls. */
public interface qx extends ChangePasswordListener {
    /**
     * Hands the fragment to onChangePasswordRequested and adds no step of its own.
     */
    default void i(ChangePasswordFragment fragment) {
        onChangePasswordRequested(fragment);
    }
}
