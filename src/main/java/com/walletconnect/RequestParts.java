package com.walletconnect;

/** Retrofit's RequestBuilder: the request being built from a method's parameters. */
public final class RequestParts {
}
