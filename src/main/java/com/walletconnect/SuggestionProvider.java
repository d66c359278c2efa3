/*
 * Runs eight matchers over the input, gathers all their suggestions into one list, and sorts that
 * list with BaseMatcher.sort before returning it. The dictionary, reverse-dictionary and l33t
 * matchers share the frequency map, while the other five take no arguments.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SuggestionProvider extends BaseMatcher {
    public final Map<String, Map<String, Integer>> frequencies;

    public SuggestionProvider(HashMap hashMap) {
        // A null map becomes an empty HashMap, so the map-based matchers never get null.
        this.frequencies = hashMap == null ? new HashMap<>() : hashMap;
    }

    @Override // com.walletconnect.BaseMatcher
    public final ArrayList suggest(CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // The matchers are built anew on every call and hold no state between calls.
        arrayList2.add(new DictionaryMatcher(this.frequencies));
        arrayList2.add(new ReverseDictionaryMatcher(this.frequencies));
        arrayList2.add(new L33tMatcher(this.frequencies));
        arrayList2.add(new SpatialMatcher());
        arrayList2.add(new RepeatMatcher());
        arrayList2.add(new SequenceMatcher());
        arrayList2.add(new RegexMatcher());
        arrayList2.add(new DateMatcher());
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            // Results are appended in matcher order and are only then reordered by the sort.
            arrayList.addAll(((Matcher) it.next()).suggest(charSequence));
        }
        BaseMatcher.sort(arrayList);
        return arrayList;
    }
}
