package com.walletconnect;

/** OkHttp's ResponseBody: a one-shot stream of bytes from the server, with its type and length. */
public abstract class ErrorBody {
    public abstract ContentType contentType();

    public abstract long contentLength();

    /**
     * One-shot: the bytes can be read only once.
     */
    public abstract ByteSource source();
}
