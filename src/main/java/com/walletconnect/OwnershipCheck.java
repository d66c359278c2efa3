package com.walletconnect;

/** Supertype of ThreadOwnership; it declares no members. */
public interface OwnershipCheck {
}
