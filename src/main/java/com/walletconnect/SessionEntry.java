package com.walletconnect;

import android.os.Bundle;
import androidx.navigation.NavBackStackEntry;
import java.util.UUID;

/**
 * A navigation back-stack entry ({@link NavBackStackEntry}) as {@link SessionParcel} reads it: id, destination id,
 * arguments and the entry's saved state.
 */
public final class SessionEntry {
    public final UUID uuid;
    public final Protocol protocol;
    public final Bundle metadata;
    public final StateSaver stateSaver;

    public SessionEntry(NavBackStackEntry entry) {
        // Throws IllegalArgumentException if the entry's id is not in UUID form.
        this.uuid = UUID.fromString(entry.getId());
        this.protocol = new Protocol(entry.getDestination().getId());
        // May be null when the entry has no arguments.
        this.metadata = entry.getArguments();
        // Bound to this entry: saveTo writes the entry's state at the time it is called, not at
        // construction.
        this.stateSaver = entry::saveState;
    }

    /** The destination the entry stands for, by id. */
    public static final class Protocol {
        public final int version;

        public Protocol(int version) {
            this.version = version;
        }
    }

    /** Writes the entry's state into a bundle. */
    public interface StateSaver {
        void saveTo(Bundle outState);
    }
}
