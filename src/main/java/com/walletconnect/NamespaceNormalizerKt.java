/*
 * Normalizes a map of namespace keys to proposals. If the map is empty or every key passes the
 * namespace regex check, the same map is returned unchanged. Otherwise each key that is a CAIP-2
 * chain id is reduced to its namespace part. Proposals that land on the same namespace are merged,
 * with chains, methods and events combined list by list, into a new map that is returned.
 */
package com.walletconnect;

import com.walletconnect.android.internal.utils.CoreValidator;
import com.walletconnect.sign.common.model.vo.clientsync.common.NamespaceVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NamespaceNormalizerKt {
    public static final Map normalizeNamespaces(LinkedHashMap linkedHashMap) {
        // The flag starts true, so an empty map counts as compliant and is returned as is.
        boolean z = true;
        if (!linkedHashMap.isEmpty()) {
            Iterator it = linkedHashMap.entrySet().iterator();
            while (it.hasNext()) {
                // The first non-compliant key ends the scan and forces the merge path.
                if (!CoreValidator.INSTANCE.isNamespaceRegexCompliant((String) ((Map.Entry) it.next()).getKey())) {
                    z = false;
                    break;
                }
            }
        }
        if (z) {
            return linkedHashMap;
        }
        // Keys given as full CAIP-2 chain ids are merged into their namespace
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry next : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) next.getKey();
            NamespaceVO.Proposal value = (NamespaceVO.Proposal) next.getValue();
            CoreValidator coreValidator = CoreValidator.INSTANCE;
            String namespace;
            if (coreValidator.isChainIdCAIP2Compliant(str)) {
                Intrinsics.checkNotNullParameter(str, "chainId");
                // For example, "eip155:1" splits into "eip155" and "1", giving namespace "eip155";
                // any split that is not exactly two parts keeps the whole key.
                List split = StringsKt__StringsKt.split(str, new String[]{":"});
                if (split.isEmpty() || split.size() != 2) {
                    namespace = str;
                } else {
                    namespace = (String) split.get(0);
                }
            } else {
                namespace = str;
            }
            // Lists already gathered for this namespace are merged into the new ones; a missing
            // entry or null list counts as EMPTY.
            NamespaceVO.Proposal proposal = (NamespaceVO.Proposal) linkedHashMap2.get(namespace);
            List empty = EmptyResult.EMPTY;
            List list;
            if (proposal == null || (list = proposal.chains) == null) {
                list = empty;
            }
            List chains;
            // A chain-id key supplies its chain list from the key itself; any other key needs
            // non-null chains on its proposal, or checkNotNull throws.
            if (coreValidator.isChainIdCAIP2Compliant(str)) {
                chains = Iterables.parseChains(str);
            } else {
                chains = value.chains;
                Intrinsics.checkNotNull(chains);
            }
            ArrayList merge = ListMerger.merge(chains, list);
            NamespaceVO.Proposal proposal2 = (NamespaceVO.Proposal) linkedHashMap2.get(namespace);
            List list3;
            if (proposal2 == null || (list3 = proposal2.methods) == null) {
                list3 = empty;
            }
            ArrayList merge2 = ListMerger.merge(value.methods, list3);
            NamespaceVO.Proposal proposal3 = (NamespaceVO.Proposal) linkedHashMap2.get(namespace);
            if (proposal3 != null) {
                List<String> events = proposal3.events;
                if (events != null) {
                    empty = events;
                }
            }
            ArrayList merge3 = ListMerger.merge(value.events, empty);
            // Each put replaces the namespace's entry with the merged proposal, so keys "eip155:1"
            // and "eip155:137" end in one "eip155" entry holding chains from both; the constructor
            // takes methods, chains, events in that order.
            linkedHashMap2.put(namespace, new NamespaceVO.Proposal(merge2, merge, merge3));
        }
        return MapUtils.toMap(linkedHashMap2);
    }
}
