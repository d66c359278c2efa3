/*
 * Describes a lazy flat-map over a source sequence: each element is transformed, turned into an
 * iterator, and those iterators are read one after another. Nothing runs until a
 * FlatteningIterator is created and stepped.
 */
package com.walletconnect;

import java.util.Iterator;

public final class TransformingSequence<T, R, E> implements IterableSource<E> {
    public final IterableSource<T> sequence;
    public final SingleArgFunction<T, R> transformer;
    public final SingleArgFunction<R, Iterator<E>> iteratorFactory;

    public TransformingSequence(IterableSource<? extends T> sequence, SingleArgFunction<? super T, ? extends R> transformer, SingleArgFunction<? super R, ? extends Iterator<? extends E>> iterator) {
        NullChecks.checkParameter(sequence, "sequence");
        NullChecks.checkParameter(transformer, "transformer");
        NullChecks.checkParameter(iterator, "iterator");
        this.sequence = (IterableSource<T>) sequence;
        this.transformer = (SingleArgFunction<T, R>) transformer;
        // The double cast only narrows the wildcard generic types to the field's type; nothing is
        // checked at runtime.
        this.iteratorFactory = (SingleArgFunction<R, Iterator<E>>) (SingleArgFunction) iterator;
    }

    @Override
    public Iterator<E> iterator() {
        // Each call builds a new iterator over a new source iterator, so the sequence can be
        // walked more than once if its source allows it.
        return new FlatteningIterator(this);
    }
}
