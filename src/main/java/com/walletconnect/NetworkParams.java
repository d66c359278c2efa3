package com.walletconnect;

import org.bitcoinj.core.NetworkParameters;

/** bitcoinj's NetworkParameters, under the name a copy of its message classes uses. */
public abstract class NetworkParams extends NetworkParameters {
}
