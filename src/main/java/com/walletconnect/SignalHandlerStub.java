package com.walletconnect;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Handler that leaves the signal without effect.
 */
public final class SignalHandlerStub implements SignalHandler {

    // Does nothing when the signal arrives.
    @Override
    public void handle(Signal signal) {
    }
}
