/*
 * Callback whose one method, onAppReady, is handed the App instance.
 */
package com.walletconnect;

import com.ixmerex.wallet.App;

public interface AppStartupListener {
    void onAppReady(App app);
}
