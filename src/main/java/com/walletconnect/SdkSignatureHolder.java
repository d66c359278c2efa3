/*
 * Mutable holder for a single SDKSignature; the field stays null until it is assigned.
 */
package com.walletconnect;

import ir.metrix.SDKSignature;

public final class SdkSignatureHolder {

    public SDKSignature sdkSignature;
}
