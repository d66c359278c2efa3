package com.walletconnect;

/** Netty's DefaultHttpObject: the base of an HTTP message. */
public abstract class BaseHeaders {
}
