package com.walletconnect;

import org.web3j.protocol.core.Response;

/** web3j's JSON-RPC response, under the name the copies of web3j's response classes use. */
public class Web3Response<T> extends Response<T> {
}
