/*
 * Turns a MoneyEditText's text changes into a TextObservable backed by a TextChangeSource. A null
 * view is rejected with an explicit NullPointerException.
 */
package com.walletconnect;

import com.ixmerex.MoneyEditText;

public final class MoneyEditTextObservable {
    public static TextObservable textChanges(MoneyEditText view) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        TextChangeSource source = new TextChangeSource(view);
        if (PluginHooks.hook != null) {
            PluginRegistry.INSTANCE.get();
        }
        return new TextObservable<>(source);
    }
}
