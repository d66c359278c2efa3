package com.walletconnect;

import org.web3j.protocol.core.Response;

/** web3j's JSON-RPC response, under the name some copies of web3j's response classes use. */
public class RpcResponse<T> extends Response<T> {
}
