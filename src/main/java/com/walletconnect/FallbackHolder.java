/*
 * Concrete final subclass of AbstractHolder that declares no members of its own.
 */
package com.walletconnect;

public final class FallbackHolder extends AbstractHolder {}
