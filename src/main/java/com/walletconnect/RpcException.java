/*
 * Carries a JSON-RPC style error as an unchecked exception, keeping its numeric code and any
 * attached data along with the message.
 */
package com.walletconnect;

public final class RpcException extends RuntimeException {
    private final int code;
    private final Object data;

    public int getCode() {
        return this.code;
    }

    public Object getData() {
        return this.data;
    }

    public RpcException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    /**
     * Copies the code, message and data from an error object in a response.
     */
    public RpcException(Web3Response.Error error) {
        this(error.getCode(), error.getMessage(), error.getData());
    }
}
