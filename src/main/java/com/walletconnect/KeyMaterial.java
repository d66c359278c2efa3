package com.walletconnect;

import io.netty.util.ReferenceCounted;

/** Netty's OpenSslKeyMaterial: a reference-counted key and certificate chain. */
public interface KeyMaterial extends ReferenceCounted {
}
