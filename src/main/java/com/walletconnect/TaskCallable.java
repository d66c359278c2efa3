/*
 * Runs one of two kinds of work as a Callable, chosen by kind: 0 calls
 * DefaultHeartBeatController.c on target, and any other value calls target as a Commons Lang
 * FailableCallable.
 */
package com.walletconnect;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.Functions;
import org.json.JSONException;

public final class TaskCallable implements Callable {
    public final Object target;
    public final int kind;

    @Override
    public final Object call() throws IOException, JSONException {
        // target is cast only in the chosen branch, so a kind that does not match the target fails
        // with ClassCastException when call runs; Functions.call rethrows checked exceptions as
        // unchecked ones.
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.c((DefaultHeartBeatController) target);
            default:
                return Functions.call((Functions.FailableCallable) target);
        }
    }

    public TaskCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
