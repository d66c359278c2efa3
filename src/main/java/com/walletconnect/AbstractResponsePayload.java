package com.walletconnect;

/** gRPC's AbstractReadableBuffer as far as the copies use it. */
public abstract class AbstractResponsePayload implements ResponsePayload {
}
