package com.walletconnect;

/** Hilt's injector entry point of CreatePasswordFragment under the fragment component's name for it; its Hilt_ class calls {@link CreatePasswordComponent}. */
public interface vd0 extends CreatePasswordComponent {
    /**
     * Implemented by the fragment component and takes no fragment argument.
     */
    void w();
}
