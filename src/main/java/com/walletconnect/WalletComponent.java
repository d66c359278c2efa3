/*
 * Extends BaseComponent with getters for a wallet repository, a key store and an account manager.
 */
package com.walletconnect;

public interface WalletComponent extends BaseComponent {

    DescriptorNode getWalletRepository();

    WalletKeyStore getKeyStore();

    WalletAccountManager getAccountManager();
}
