package com.walletconnect;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each setValue reaches at most one observer call. Later redeliveries of the same value are
 * dropped.
 */
public final class SingleLiveEvent<T> extends ObservableData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    // Forwards a value only once per setValue call.
    public class ObserverWrapper implements ValueObserver<T> {
        private final ValueObserver<? super T> observer;

        public ObserverWrapper(ValueObserver<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            // compareAndSet lets only the first wrapper notified consume the value, so any other
            // observers get nothing.
            if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                this.observer.onChanged(t);
            }
        }
    }

    @Override
    public final void observe(ViewLifecycleOwner viewLifecycleOwner, ValueObserver<? super T> observer) {
        // Logs when observers are already active, since only one of them would receive each value.
        if (this.activeCount > 0) {
            Object[] objArr = new Object[0];
            Logger.DEFAULT.log(objArr);
        }
        super.observe(viewLifecycleOwner, new ObserverWrapper(observer));
    }

    @Override
    public final void setValue(T t) {
        // pending is set before the base setValue dispatches, so the wrappers see it.
        this.pending.set(true);
        super.setValue(t);
    }
}
