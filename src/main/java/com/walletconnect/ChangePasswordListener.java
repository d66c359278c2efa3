/*
 * Callback invoked with the fragment when a password change is requested.
 */
package com.walletconnect;

import com.ixmerex.wallet.menu.ChangePasswordFragment;

public interface ChangePasswordListener {
    void onChangePasswordRequested(ChangePasswordFragment changePasswordFragment);
}
