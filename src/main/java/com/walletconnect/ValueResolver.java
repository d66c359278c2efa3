/*
 * Holds a value slot, identified by a key, that is filled once the value is known. Listeners
 * registered before then are queued. resolve binds the value into the store, keeps it, and
 * notifies each queued listener with the key's id and the value. store must be assigned before
 * resolve is called.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.LinkedList;

public final class ValueResolver {
    public final ValueKeyHolder.Key key;
    public ValueStore store;
    public Object value;
    public LinkedList<ValueListener> pendingListeners;

    public ValueResolver(ValueKeyHolder.Key kid) {
        this.key = kid;
    }

    public final void addPendingListener(ValueListener listener) {
        // The queue is created lazily, so resolvers without listeners allocate no list.
        if (this.pendingListeners == null) {
            this.pendingListeners = new LinkedList<>();
        }
        this.pendingListeners.add(listener);
    }

    public final void resolve(Object value) {
        this.store.bind(this.key, value);
        this.value = value;
        Object object = this.key.id;
        LinkedList<ValueListener> listeners = this.pendingListeners;
        if (listeners != null) {
            Iterator<ValueListener> it = listeners.iterator();
            // The queue is detached before notifying, so listeners added during a callback go into
            // a new queue and are not run by this call.
            this.pendingListeners = null;
            while (it.hasNext()) {
                it.next().onValueSet(object, value);
            }
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(this.key);
    }

    public static abstract class ValueListener {
        public final Class<?> targetType;
        public final ValueBinding binding;

        public ValueListener(ValueBinding valueBinding, ResponseEntity e) {
            this.binding = valueBinding;
            this.targetType = e.rawClass;
        }

        public abstract void onValueSet(Object obj, Object obj2);

        public final boolean matchesTarget(Object obj) {
            // True when obj equals the key id of the binding's resolver; obj must be non-null.
            return obj.equals(this.binding.resolver.key.id);
        }

        public ValueListener(ValueBinding valueBinding, Class<?> cls) {
            this.binding = valueBinding;
            this.targetType = cls;
        }
    }
}
