/*
 * Runs a blocking Callable inside a coroutine and hands its outcome to a waiting cancellable
 * continuation. invoke builds a fresh copy through create that carries the same callable and
 * continuation, then runs invokeSuspend on that copy. invokeSuspend calls the callable once and
 * resumes the continuation with the value, or with a failure if the call throws. On a normal run
 * the coroutine completes with Unit, so the callable's result reaches the caller only through the
 * continuation.
 */
package com.walletconnect;

import java.util.concurrent.Callable;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$4$job$1", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class CallableInvocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable<Object> callable;
    public final CancellableContinuation<Object> continuation;

    public CallableInvocation(Callable<Object> callable, CancellableContinuation<Object> continuation, Continuation<? super CallableInvocation> completion) {
        super(2, (Continuation) completion);
        this.callable = callable;
        this.continuation = continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CallableInvocation(this.callable, this.continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((CallableInvocation) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was started with a failed result, so the callable is
        // never called.
        ResultKt.throwOnFailure(obj);

        Callable callable = this.callable;
        CancellableContinuation<Object> cancellableContinuation = this.continuation;
        try {
            Object call = callable.call();

            Continuation resumeWith = cancellableContinuation;
            resumeWith.resumeWith(call);
        } catch (Throwable th) {
            // Any Throwable, errors included, goes to the continuation as a failure instead of
            // escaping the coroutine.
            Continuation resumeWith2 = cancellableContinuation;
            resumeWith2.resumeWith(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
