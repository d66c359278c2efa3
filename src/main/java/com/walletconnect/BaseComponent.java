package com.walletconnect;

/** The component WalletComponent and ProviderSource extend; it declares no member. */
public interface BaseComponent {
}
