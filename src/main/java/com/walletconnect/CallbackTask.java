/*
 * Task that, when executed, calls the stored invoker on its payload with an empty argument array;
 * it passes 6 to its superclass.
 */
package com.walletconnect;

public final class CallbackTask extends MergedTask {
    public final Invoker callbackTarget;
    public final Object payload;

    public CallbackTask(Invoker invoker, Object obj) {
        super(6);
        this.callbackTarget = invoker;
        this.payload = obj;
    }

    @Override
    public final void execute() {
        this.callbackTarget.invoke(this.payload, new Object[0]);
    }
}
