/*
 * Self-typed gRPC AbstractStub base that passes the channel and call options straight to the
 * superclass.
 */
package com.walletconnect;

public abstract class SelfBoundBuilder<S extends SelfBoundBuilder<S>> extends io.grpc.stub.AbstractStub<S>
{
    public SelfBoundBuilder(io.grpc.Channel SelfBound, io.grpc.CallOptions maxSecondsUncommitted)
    {
        super(SelfBound, maxSecondsUncommitted);
    }
}
