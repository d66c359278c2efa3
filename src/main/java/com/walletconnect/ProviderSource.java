/*
 * Component that exposes a ComponentProvider through provider().
 */
package com.walletconnect;

public interface ProviderSource extends BaseComponent {
    ComponentProvider provider();
}
