/*
 * Manages a Disposable held in an AtomicReference, with the single DISPOSED constant as a terminal
 * marker. Once the reference holds it, replace() disposes any newcomer and disposeAndClear() does
 * nothing more.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable
{
    DISPOSED;

    public static boolean replace(AtomicReference<Disposable> atomicReference, Disposable disposable) {
        while (true) {
            Disposable current = atomicReference.get();
            // A disposed holder rejects the new value and disposes it so it is not left live.
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
            int replaced = 0;
            // Retry the swap while the reference still holds the value read above
            while (true) {
                if (atomicReference.compareAndSet(current, disposable)) {
                    replaced = 1;
                } else if (atomicReference.get() == current) {
                    continue;
                }
                if (replaced != 0) {
                    // The previous value is swapped out without being disposed.
                    return true;
                }
                break;
            }
        }
    }

    public static void disposeAndClear(AtomicReference atomicReference) {
        Disposable previous;
        Disposable current = (Disposable) atomicReference.get();
        Disposable disposed = DISPOSED;
        // getAndSet lets only one caller see the live value, so it is disposed once even when
        // several threads race here.
        if (current != disposed && (previous = (Disposable) atomicReference.getAndSet(disposed)) != disposed && previous != null) {
            previous.dispose();
        }
    }

    @Override
    public final void dispose() {
    }
}
