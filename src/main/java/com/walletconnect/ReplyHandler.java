/*
 * Two-argument handler for a state-change event that arrives while the page is in its Initial
 * state. It reads the captured source's content, wraps it in a Loaded state with 0 as the second
 * argument, and returns whatever this_reply.d builds from the old state, the new state and null.
 */
package com.walletconnect;

public final class ReplyHandler extends bd2 implements uf1 {
    public final PageReducer.Source $source;
    public final vh4.c<PageState, UiEvent, Object>.a<PageState.Initial> this_reply;

    public ReplyHandler(PageReducer.Source source, vh4.c<PageState, UiEvent, Object>.a<PageState.Initial> reply) {
        super(2);
        this.$source = source;
        this.this_reply = reply;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        PageState.Initial state = (PageState.Initial) receiver;
        UiEvent.StateEvent.StateChange stateChange = (UiEvent.StateEvent.StateChange) argument;
        // Both arguments go through dx1.f with their parameter names before they are used.
        dx1.f(state, "$this$on");
        dx1.f(stateChange, "it");
        PageContent content = PageReducer.Source.contentOf(this.$source);
        // The event's own data is not read, so every state change gives the same Loaded content
        // for a given source.
        PageState.Loaded next = new PageState.Loaded(content, 0);
        return this.this_reply.d(state, next, null);
    }
}
