package com.walletconnect;

/**
 * Has no members or behaviour.
 */
public final class Placeholder {
}
