/*
 * Holds the current page snapshot of a paged list and answers item lookups by index. Each lookup
 * records the last index read and sends an access hint to the attached receiver, if there is one.
 * Load states live in a LoadStateCollection, and its flow is exposed as loadStates. setLoadStates
 * notifies only when the source or mediator states change. Subclasses supply diffPages to compare
 * an old snapshot with a new one.
 */
package com.walletconnect;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class PagingFlowHolder<T> {
  public final UpdateCallback scope;
  public final CoroutineDispatcher dispatcher;

  public PageSnapshot<T> pages;
  public final LoadStateCollection loadStateHolder;

  public final CopyOnWriteArrayList<Function0<Unit>> listeners;

  public final SerialRunner lock;

  public final PageEventCallback accessTracker;

  public final Flow<CombinedLoadStates> loadStates;

  public AccessHintReceiver job;
  public final MutableSharedFlow<Unit> eventFlow;

  public volatile boolean hasAccessed;
  public volatile int lastAccessedIndex;

  public PagingFlowHolder(AdapterUpdateCallback differCallback, CoroutineDispatcher dispatcher) {
    scope = differCallback;
    this.dispatcher = dispatcher;
    pages = (PageSnapshot<T>) PageSnapshot.EMPTY;
    loadStateHolder = new LoadStateCollection();
    listeners = new CopyOnWriteArrayList<>();
    lock = new SerialRunner(true);
    accessTracker = new PageEventCallback((PagingFlowHolder<Object>) this);
    loadStates = loadStateHolder.flow;
    // No replay and a buffer of 64. When the buffer is full the oldest events are dropped, so
    // emitters never suspend.
    eventFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
    listeners.add(new PagesUpdatedListener((PagingFlowHolder<Object>) this));
  }

  public final T getItem(int index) {
    // These are recorded, and the hint is sent, before the bounds check, so an out-of-range index
    // still updates them before the exception.
    hasAccessed = true;
    lastAccessedIndex = index;

    AccessHintReceiver receiver = job;
    if (receiver != null) {
      receiver.accessHint(pages.accessHintFor(index));
    }

    // Indices inside the placeholder ranges resolve to null.
    PageSnapshot<T> current = pages;
    if (index >= 0 && index < current.getSize()) {
      // Example: placeholdersBefore 5 and storageCount 10. Index 3 gives storage index -2, so it
      // returns null. Index 7 gives 2, so it returns the stored item. Index 17 gives 12, so it
      // returns null.
      int storageIndex = index - current.placeholdersBefore;
      return storageIndex >= 0 && storageIndex < current.storageCount
          ? current.getFromStorage(storageIndex)
          : null;
    }
    throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + current.getSize());
  }

  public final void setLoadStates(LoadStates source, LoadStates remoteLoadStates) {
    Intrinsics.checkNotNullParameter(source, "source");
    LoadStateCollection holder = loadStateHolder;
    // Equal states return early, so nothing is marked and listeners hear nothing.
    if (Intrinsics.areEqual(holder.source, source)
        && Intrinsics.areEqual(holder.mediator, remoteLoadStates)) {
      return;
    }
    holder.initialized = true;
    holder.source = source;
    holder.mediator = remoteLoadStates;
    holder.notifyChanged();
  }

  public abstract Object diffPages(
      PageSnapshot mutatedPages,
      PageSnapshot previousPages,
      int lastAccessedIndex,
      PagingCollectCall.PageEventCollector.PresentCallback callback,
      Continuation continuation);
}
