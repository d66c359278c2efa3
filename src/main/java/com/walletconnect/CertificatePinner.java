/*
 * Pairs a set of pins with an optional chain cleaner, and compares and hashes pinners by those two
 * fields only. DEFAULT has no pins and no cleaner. withChainCleaner keeps the same pin set
 * reference and swaps in only the cleaner, returning this pinner when nothing would change.
 */
package com.walletconnect;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CertificatePinner {
    public static final CertificatePinner DEFAULT;

    public final ChainCleaner chainCleaner;
    public final Set<Pin> pins;

    public static final class Pin {
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Pin)) return false;

            if (!Checks.areEqual(null, null)) return false;
            if (!Checks.areEqual(null, null)) return false;
            if (!Checks.areEqual(null, null)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            throw null;
        }
    }

    static {
        // Built from an empty list, so check on the default pinner returns at once for any host.
        DEFAULT = new CertificatePinner(CollectionHelpers.toSet(new ArrayList()), null);
    }

    public CertificatePinner(Set<Pin> pins, ChainCleaner certificateChainCleaner) {
        this.pins = pins;
        this.chainCleaner = certificateChainCleaner;
    }

    /**
     * With an empty pin set the iterator has nothing, so the method returns without calling
     * peerCertificatesFn.
     */
    public final void check(String hostname, Producer<? extends List<? extends X509Certificate>> peerCertificatesFn) {
        Iterator<Pin> it = pins.iterator();
        if (it.hasNext()) {
            it.next();
            StringHelpers.startsWith(null, "**.");
            throw null;
        }
    }

    public final CertificatePinner withChainCleaner(ChainCleaner cleaner) {
        // When Checks.areEqual reports the current and requested cleaners equal, this pinner is
        // returned as is and nothing new is allocated.
        return Checks.areEqual(chainCleaner, cleaner)
                ? this
                : new CertificatePinner(pins, cleaner);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CertificatePinner) {
            CertificatePinner certificatePinner = (CertificatePinner) other;
            if (Checks.areEqual(certificatePinner.pins, this.pins)
                    && Checks.areEqual(certificatePinner.chainCleaner, this.chainCleaner)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seed 37 and multiplier 41 mix the pin set and the cleaner, with a null cleaner counting
        // as 0. These are the same two fields that equals compares.
        int result = 37;
        result = 41 * result + pins.hashCode();
        result = 41 * result + (chainCleaner != null ? chainCleaner.hashCode() : 0);
        return result;
    }
}
