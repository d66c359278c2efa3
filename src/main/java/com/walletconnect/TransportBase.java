/*
 * An abstract interceptor that passes 3 to its parent constructor. Its factory creates instances
 * from a call context. The context holds transport attributes and call settings, and both must be
 * non-null.
 */
package com.walletconnect;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

public abstract class TransportBase extends Interceptor {

    public abstract static class Factory {
        /**
         * Subclasses must override this, because the default always throws
         * UnsupportedOperationException.
         */
        public TransportBase create(CallContext callContext) {
            throw new UnsupportedOperationException("Not implemented");
        }
    }

    public static final class CallContext {
        public final TransportAttributes attrs;
        public final CallSettings options;

        public CallContext(TransportAttributes transportAttributes, CallSettings callSettings) {
            // A null argument makes checkNotNull throw NullPointerException with the given name,
            // so a context never holds nulls.
            this.attrs = Preconditions.checkNotNull(transportAttributes, "transportAttrs");
            this.options = Preconditions.checkNotNull(callSettings, "callOptions");
        }

        @Override
        public final String toString() {
            return MoreObjects.toStringHelper(this).add("transportAttrs", this.attrs).add("callOptions", this.options).toString();
        }
    }

    public TransportBase() {
        super(3);
    }
}
