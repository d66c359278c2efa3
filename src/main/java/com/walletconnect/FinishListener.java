package com.walletconnect;

/** Told when an asynchronous operation has finished. */
public interface FinishListener {
    /**
     * Called after the operation finishes, with its handle.
     */
    void onFinished(ResultHandle resultHandle);
}
