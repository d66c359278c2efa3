package com.walletconnect;

import java.util.ArrayList;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences.SequencesKt under the name the copies use. */
public final class IterableSources {
    private IterableSources() {
    }

    /** SequencesKt.toMutableList, which builds an ArrayList. */
    public static <T> ArrayList<T> toMutableList(Sequence<? extends T> sequence) {
        // Consumes the whole sequence, so an infinite one never returns.
        return (ArrayList<T>) SequencesKt.toMutableList(sequence);
    }
}
