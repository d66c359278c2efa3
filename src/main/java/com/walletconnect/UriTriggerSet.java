/*
 * A value set of trigger URIs, each a Uri paired with an isPrefix flag. The set's equality and
 * hash delegate to its HashSet, which in turn relies on TriggerUri's value equality.
 */
package com.walletconnect;

import android.net.Uri;

import java.util.HashSet;

public final class UriTriggerSet {
    /**
     * Duplicate triggers collapse through TriggerUri's equals and hashCode.
     */
    public final HashSet uris = new HashSet();

    public static final class TriggerUri {
        public final boolean isPrefix;

        public final Uri uri;

        public TriggerUri(boolean isPrefix, Uri uri) {
            this.uri = uri;
            this.isPrefix = isPrefix;
        }

        @Override
        public final boolean equals(Object o) {
            boolean z = true;
            if (this == o) {
                return true;
            }
            if (o == null || TriggerUri.class != o.getClass()) {
                return false;
            }
            TriggerUri triggerUri = (TriggerUri) o;
            // Two triggers are equal only if both the uri and the isPrefix flag match. The same
            // uri as an exact match and as a prefix counts as two separate entries.
            if (this.isPrefix != triggerUri.isPrefix || !this.uri.equals(triggerUri.uri)) {
                z = false;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // For a uri hash h, a prefix trigger hashes to h*31+1 and an exact one to h*31, which
            // stays consistent with equals.
            return ((this.uri.hashCode() * 31) + (this.isPrefix ? 1 : 0));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && UriTriggerSet.class == o.getClass() &&
                this.uris.equals(((UriTriggerSet) o).uris);
    }

    @Override
    public final int hashCode() {
        // A HashSet's hash is the sum of its elements' hashes, so it does not depend on insertion
        // order, matching set equality.
        return this.uris.hashCode();
    }
}
