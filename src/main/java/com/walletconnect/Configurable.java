/*
 * Subtype of BaseConfigurable that declares no members of its own.
 */
package com.walletconnect;

public interface Configurable extends BaseConfigurable {
}
