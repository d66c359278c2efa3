/*
 * Runs the stored callback once with a newly constructed Response and the stored payload; only the
 * client info's context reaches the base task.
 */
package com.walletconnect;

public final class DeferredTask extends BaseTask {
    public final ResultCallbacks.Listener callback;
    public final Payload payload;

    public DeferredTask(ClientSession.Info clientInfo, ResultCallbacks.Listener callback, Payload payload) {
        super(clientInfo.context);
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Response response = new Response();
        callback.onResponse(response, payload);
    }
}
