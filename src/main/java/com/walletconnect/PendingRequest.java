/*
 * Immutable value holder for a pending request: id, topic, method, optional chain id and typed
 * params, with equality and hashing over all five fields.
 */
package com.walletconnect;

import com.walletconnect.foundation.common.model.Topic;

public final class PendingRequest<T> {
    public final long requestId;
    public final Topic topic;
    public final String method;
    public final String chainId;
    public final T params;

    public PendingRequest(long requestId, Topic topic, String method, String chainId, T params) {
        dx1.f(method, "method");
        this.requestId = requestId;
        this.topic = topic;
        this.method = method;
        this.chainId = chainId;
        this.params = params;
    }

    @Override public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o instanceof PendingRequest) {
            PendingRequest other = (PendingRequest) o;
            // Ids compare by value and the other four fields go through dx1.a, matching the fields
            // hashCode uses.
            return this.requestId == other.requestId && dx1.a(this.topic, other.topic) && dx1.a(this.method, other.method) && dx1.a(this.chainId, other.chainId) && dx1.a(this.params, other.params);
        }
        return false;
    }

    @Override public final int hashCode() {
        // Fields combine in declaration order with multiplier 31; topic and method are
        // dereferenced directly and must be non-null here, while a null chainId or params
        // contributes 0.
        return (((Long.hashCode(this.requestId) * 31 + this.topic.hashCode()) * 31 + this.method.hashCode()) * 31 + (this.chainId == null ? 0 : this.chainId.hashCode())) * 31 + (this.params == null ? 0 : this.params.hashCode());
    }

    @Override public final java.lang.String toString() {
        return "PendingRequest(id=" + this.requestId + ", topic=" + this.topic + ", method=" + this.method + ", chainId=" + this.chainId + ", params=" + this.params + ")";
    }
}
