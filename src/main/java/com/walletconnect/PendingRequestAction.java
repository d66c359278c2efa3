/*
 * Callback run with a Boolean whose value is ignored, which flushes a pending request keyed on the
 * owning EventHub. With fewer than two grouped entries under the key it dispatches the original
 * request. Otherwise it builds a GroupedEvent from the list and the request's fields, passes it to
 * the request's callback if any, and dispatches it. A failure is reported through fail as an ERROR
 * event, and both the pending and grouped entries for the key are removed afterwards.
 */
package com.walletconnect;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingRequestAction extends LambdaBase implements Function1 {
    public final EventHub owner;
    public final String key;
    public final EventHub.Event request;

    public PendingRequestAction(EventHub owner, String key, EventHub.Event request) {
        super(1);
        this.owner = owner;
        this.key = key;
        this.request = request;
    }

    @Override
    public final Object invoke(Object arg) {
        ((Boolean) arg).booleanValue();
        try {
            Object value = owner.grouped.get(key);
            // Throws when no grouped entry exists for the key, and that failure is reported by the
            // catch below.
            Intrinsics.checkNotNull(value);
            List<String> list = (List<String>) value;
            if (list.size() < 2) {
                owner.dispatch(request);
            } else {
                String event = request.name;
                Status status = request.status;
                Set<String> tags = request.tags;
                Throwable throwable = request.error;
                Status kind = request.kind;
                EventHub.GroupedEvent groupedEvent = owner.new GroupedEvent(list, event, tags, status, throwable, kind);
                Function1<EventHub.GroupedEvent, Unit> callback = request.callback;
                if (callback != null) {
                    callback.invoke(groupedEvent);
                }
                owner.dispatch(groupedEvent);
            }
        } catch (Exception e) {
            Status state = Status.ERROR;
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            // A missing exception message becomes an empty string.
            owner.fail(owner.new Event(message, null, state, e, null, null, 50));
        }
        // Cleanup runs after either dispatch or a caught failure.
        owner.pending.remove(key);
        owner.grouped.remove(key);
        return Unit.INSTANCE;
    }
}
