/*
 * Holds one session's namespace entry: its id, key, and lists of chains, accounts, methods and
 * events, with equality and hashing over every field and a multi-line text form. Only chains may
 * be null; the constructor rejects null for the other references.
 */
package com.walletconnect;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SessionNamespaces {
    public final long session_id;
    public final String key;
    public final List<String> chains;
    public final List<String> accounts;
    public final List<String> methods;
    public final List<String> events;

    public String toString() {
        // trimMargin strips each line's leading whitespace through the '|' marker and drops the
        // blank first and last lines, leaving a bracketed block with one field per line.
        return kotlin.text.StringsKt.trimMargin("\n  |GetTempNamespacesByRequestId [\n  |  session_id: " + this.session_id + "\n  |  key: " + this.key + "\n  |  chains: " + this.chains + "\n  |  accounts: " + this.accounts + "\n  |  methods: " + this.methods + "\n  |  events: " + this.events + "\n  |]\n  ", "|");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The long id is folded to an int by xoring its high and low halves, as Long.hashCode
        // does, before the fields are combined with multiplier 31.
        long id = this.session_id;
        int keyHash = StringHashCombiner.combine(this.key, ((int) (id ^ (id >>> 32))) * 31, 31);
        // chains adds 0 when null, since it is the only nullable field.
        int chainsHash = (keyHash + (this.chains == null ? 0 : this.chains.hashCode())) * 31;
        int accountsHash = HashCombiner.combineObject(this.accounts, chainsHash, 31);
        int methodsHash = HashCombiner.combineObject(this.methods, accountsHash, 31);
        return this.events.hashCode() + methodsHash;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionNamespaces)) {
            return false;
        }
        SessionNamespaces sessionNamespaces = (SessionNamespaces) obj;
        if (this.session_id != sessionNamespaces.session_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, sessionNamespaces.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chains, sessionNamespaces.chains)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accounts, sessionNamespaces.accounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.methods, sessionNamespaces.methods)) {
            return false;
        }
        return Intrinsics.areEqual(this.events, sessionNamespaces.events);
    }

    public SessionNamespaces(long sessionId, String key, List<String> chains, List<String> accounts, List<String> methods, List<String> events) {
        // chains goes unchecked because null is allowed there.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        Intrinsics.checkNotNullParameter(methods, "methods");
        Intrinsics.checkNotNullParameter(events, "events");
        this.session_id = sessionId;
        this.key = key;
        this.chains = chains;
        this.accounts = accounts;
        this.methods = methods;
        this.events = events;
    }
}
