package com.walletconnect;

import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A stream of events inside the Metrix SDK (its Rx relay), handing on to RxJava's PublishSubject:
 * subscribers get each event after they subscribe, and errors go to their error callback.
 */
public class EventSource<T> {
    public final PublishSubject<T> subject = PublishSubject.create();

    public static <T> void subscribe(EventSource<T> source, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onNext) {
        // PublishSubject replays nothing, so only events after this call arrive; errors go to
        // onError.
        source.subject.subscribe(onNext::invoke, onError::invoke);
    }
}
