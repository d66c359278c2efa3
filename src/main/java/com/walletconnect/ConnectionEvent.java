/*
 * The two connection events: a connection being made and one being ended.
 */
package com.walletconnect;

public enum ConnectionEvent {
    CONNECT,

    DISCONNECT
}
