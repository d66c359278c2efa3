/*
 * Callback that is handed a NewMenuFragment instance to attach.
 */
package com.walletconnect;

import com.ixmerex.wallet.menu.NewMenuFragment;

public interface MenuFragmentListener {
    void attachMenuFragment(NewMenuFragment menuFragment);
}
