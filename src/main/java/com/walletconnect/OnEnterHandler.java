/*
 * Two-argument callback that takes a state scope and a transition event, checks that both are
 * non-null, and calls enterState on the stored controller. It always returns Unit.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OnEnterHandler extends LambdaBase implements Function2 {

    public final StateHost.Controller controller;

    public OnEnterHandler(StateHost.Controller controller) {
        super(2);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object state, Object event) {
        // The casts throw ClassCastException for arguments of any other type, before the null
        // checks run.
        StateGraph.StateScope scope = (StateGraph.StateScope) state;
        TransitionEvent transitionEvent = (TransitionEvent) event;
        Intrinsics.checkNotNullParameter(scope, "$this$onEnter");
        Intrinsics.checkNotNullParameter(transitionEvent, "it");
        StateHost.Controller.enterState(this.controller);
        return Unit.INSTANCE;
    }
}
