/*
 * RPC response whose string result is returned unchanged as the protocol version.
 */
package com.walletconnect;

public final class ProtocolVersionResponse extends RpcResponse<String> {

    public ProtocolVersionResponse() {
    }

    public String getProtocolVersion() {
        return getResult();
    }
}
