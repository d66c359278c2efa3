/*
 * Adapts FinishListener to xy: each onFinished call ignores its ResultHandle and calls target.i().
 */
package com.walletconnect;

public final class ForwardingListener implements FinishListener {
    public final xy target;

    public ForwardingListener(final xy target) {
        this.target = target;
    }

    @Override
    public final void onFinished(final ResultHandle resultHandle) {
        this.target.i();
    }
}
