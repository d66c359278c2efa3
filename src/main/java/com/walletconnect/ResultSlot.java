package com.walletconnect;

import kotlin.jvm.functions.Function1;

/** A value that may not be there yet, with the owner whose callback takes it (ResultDispatcher). */
public final class ResultSlot<T> {
    public final Owner owner;
    /**
     * Null until set; setting it does not call the owner's callback.
     */
    public T value;

    public ResultSlot(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final Function1<Object, ?> callback;

        public Owner(Function1<Object, ?> callback) {
            this.callback = callback;
        }
    }
}
