/*
 * LiveData that delivers each set value at most once. setValue raises a shared pending flag, and
 * the observer wrapper clears it atomically before forwarding. Any later redelivery of the same
 * value, such as to an observer added afterwards, is therefore dropped.
 */
package com.walletconnect;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;
import timber.log.Timber;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    // Forwards a value only once per setValue call.
    public class ObserverWrapper implements Observer<T> {
        private final Observer<? super T> observer;

        public ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            // With several observers, whichever sees the value first clears the flag, and the rest
            // skip it; hence the warning in observe.
            if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                this.observer.onChanged(t);
            }
        }
    }

    @Override
    public final void observe(LifecycleOwner viewLifecycleOwner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Object[] objArr = new Object[0];
            Timber.Forest.w("Multiple observers registered but only one will be notified of changes.", objArr);
        }
        super.observe(viewLifecycleOwner, new ObserverWrapper(observer));
    }

    @Override
    public final void setValue(T t) {
        // The flag must be raised before super.setValue, because dispatch to active observers
        // happens inside that call.
        this.pending.set(true);
        super.setValue(t);
    }
}
