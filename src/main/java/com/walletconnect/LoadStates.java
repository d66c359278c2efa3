/*
 * An immutable set of paging load states for refresh, prepend and append, with value equality.
 * EMPTY holds NotLoading(false) for all three. withLoadType resets the state of one load type to
 * NotLoading(false) by building a mask and an argument list for copy, which keeps each state whose
 * mask bit is set and takes the matching argument for each bit that is clear.
 */
package com.walletconnect;

import androidx.paging.LoadState;
import androidx.paging.LoadType;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStates {

    public static final LoadStates EMPTY;
    public final LoadState append;
    public final LoadState prepend;
    public final LoadState refresh;

    static {
        // A single instance is shared by all three fields.
        final LoadState.NotLoading notLoading = new LoadState.NotLoading(false);
        EMPTY = new LoadStates(notLoading, notLoading, notLoading);
    }

    public LoadStates(final LoadState refresh, final LoadState prepend, final LoadState append) {
        Intrinsics.checkNotNullParameter(refresh, "refresh");
        Intrinsics.checkNotNullParameter(prepend, "prepend");
        Intrinsics.checkNotNullParameter(append, "append");
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    // Bits 1, 2 and 4 of the mask keep the current refresh, prepend and append states.
    public static LoadStates copy(LoadStates states, LoadState.NotLoading refresh, LoadState.NotLoading prepend, LoadState.NotLoading append, int mask) {
        LoadState appendState = append;
        LoadState prependState = prepend;
        LoadState refreshState = refresh;
        // A clear bit takes the argument instead, and a null argument then fails the checks below
        // with an exception. Example: mask 5 (1|4) keeps refresh and append and takes prepend from
        // its argument.
        if ((mask & 1) != 0) {
            refreshState = states.refresh;
        }
        if ((mask & 2) != 0) {
            prependState = states.prepend;
        }
        if ((mask & 4) != 0) {
            appendState = states.append;
        }
        Intrinsics.checkNotNullParameter(refreshState, "refresh");
        Intrinsics.checkNotNullParameter(prependState, "prepend");
        Intrinsics.checkNotNullParameter(appendState, "append");
        return new LoadStates(refreshState, prependState, appendState);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadStates)) {
            return false;
        } else {
            LoadStates states = (LoadStates) other;
            if (!Intrinsics.areEqual(this.refresh, states.refresh)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prepend, states.prepend)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.append, states.append);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: hashes 1, 2 and 3 give (1·31 + 2)·31 + 3 = 1026.
        return (this.refresh.hashCode() * 31 + this.prepend.hashCode()) * 31 + this.append.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadStates(refresh=" + this.refresh + ", prepend=" + this.prepend + ", append=" + this.append + ")";
    }

    // Returns a copy whose state for the given load type is vg2.c.c.
    public final LoadStates withLoadType(final LoadType loadType) {
        final LoadState.NotLoading notLoading = new LoadState.NotLoading(false);
        // The ordinals follow LoadType's order: 0 is REFRESH, 1 is PREPEND and 2 is APPEND.
        final int ordinal = loadType.ordinal();
        LoadState.NotLoading refresh;
        LoadState.NotLoading prepend;
        int mask;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // APPEND: mask 3 keeps refresh and prepend and replaces append.
                return copy(this, null, null, notLoading, 3);
            }
            // PREPEND: mask 5 keeps refresh and append and replaces prepend.
            mask = 5;
            prepend = notLoading;
            refresh = null;
        } else {
            // REFRESH: mask 6 keeps prepend and append and replaces refresh.
            mask = 6;
            refresh = notLoading;
            prepend = null;
        }
        return copy(this, refresh, prepend, null, mask);
    }
}
