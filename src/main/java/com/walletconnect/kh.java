package com.walletconnect;

import java.io.IOException;

import okio.AsyncTimeout;

/** okio.AsyncTimeout under its shrunk name: {@code k} is newTimeoutException, {@code l} is timedOut. */
public abstract class kh extends AsyncTimeout {
    @Override
    protected IOException newTimeoutException(IOException cause) {
        // k decides the exception thrown when the timeout fires; cause may be null.
        return k(cause);
    }

    @Override
    protected void timedOut() {
        // okio calls timedOut on its watchdog thread, so l must not block.
        l();
    }

    public abstract IOException k(IOException cause);

    public abstract void l();
}
