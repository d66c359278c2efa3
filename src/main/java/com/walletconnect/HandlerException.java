package com.walletconnect;

/** What StreamHandler.process throws. */
public class HandlerException extends Exception {
}
