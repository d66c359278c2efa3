package com.walletconnect;

/** The session id ExecutorSession is created with. */
public final class SessionIdImpl implements SessionId {
}
