/*
 * Publishes authentication state through one subject that is seeded with the Initial state at
 * construction; subscribe simply hands each observer to that subject.
 */
package com.walletconnect;

public final class AuthStateObservable implements AuthStateSource {
    public final StateSubject subject;

    public AuthStateObservable() {
        StateSubject stateSubject = new StateSubject(0);
        this.subject = stateSubject;
        stateSubject.onNext(AuthStateSource.State.Initial.INSTANCE);
    }

    @Override
    public final void subscribe(ValueObserver<? super AuthStateSource.State> observer) {
        this.subject.subscribe(observer);
    }
}
