/*
 * Handler for a Stop lifecycle event while the state machine is in the Running state. Invoking it
 * disposes the state's disposable and returns the builder's transition from Running to Idle.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DisposeOnEventLambda extends LambdaBase implements Function2 {
    public final MachineOwner.Callback $callback;
    public final StateMachine.GraphBuilder<MachineState, MachineEvent, Object>.StateBuilder<MachineState.Running> $stateBuilder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts run before the null checks, so an argument of the wrong type fails with
        // ClassCastException, while a null fails the checks that follow.
        MachineState.Running running = (MachineState.Running) obj;
        MachineEvent.Lifecycle.Stop stop = (MachineEvent.Lifecycle.Stop) obj2;
        Intrinsics.checkNotNullParameter(running, "$this$on");
        Intrinsics.checkNotNullParameter(stop, "it");
        // Dispose the running state's resource and move to the idle state
        running.disposable.dispose();
        // The transition result is the handler's return value; the null third argument is passed
        // through to transitionTo unchanged.
        return ((StateMachine.GraphBuilder.StateBuilder) this.$stateBuilder).transitionTo(running, MachineState.Idle.INSTANCE, null);
    }

    public DisposeOnEventLambda(MachineOwner.Callback callback, StateMachine.GraphBuilder<MachineState, MachineEvent, Object>.StateBuilder<MachineState.Running> stateBuilder) {
        // The arity of 2 passed to the base matches Function2's two arguments, receiver state and
        // event.
        super(2);
        this.$callback = callback;
        this.$stateBuilder = stateBuilder;
    }
}
