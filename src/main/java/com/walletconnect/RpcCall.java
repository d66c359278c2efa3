package com.walletconnect;

import io.grpc.ClientCall;

/** gRPC's ClientCall. */
public abstract class RpcCall<ReqT, RespT> extends ClientCall<ReqT, RespT> {
}
