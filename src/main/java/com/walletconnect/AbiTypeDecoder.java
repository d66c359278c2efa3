package com.walletconnect;

import org.tron.trident.abi.TypeDecoder;

/** trident's ABI TypeDecoder, under the name a copy of its static-array lambda uses. */
public class AbiTypeDecoder extends TypeDecoder {
}
