/*
 * Resolves a value for a package name from a map keyed by qualified names and caches each answer
 * with a memoized function from a StorageManager. An entry is a candidate when Intrinsics.a
 * accepts its key against the package name or, for a non-root package, against the package's
 * parent. When there are several candidates, the winner is the one whose CurrencyUtils.tail with
 * the package has the shortest string form. If there are no candidates the lookup yields null.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PackageNameMap<T> implements PackageValues<T> {
    public final Map<QualifiedName, T> values;
    public final StorageManager.MemoizedFunction nullabilityStates;

    /**
     * The map is stored by reference through an unchecked cast and is not copied.
     */
    public PackageNameMap(Map<QualifiedName, ? extends T> values) {
        this.values = (Map<QualifiedName, T>) values;
        // Memoized, so each package name's answer is computed once per instance and reused
        // afterwards.
        this.nullabilityStates = new StorageManager("Java nullability annotation states").createMemoizedFunction(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                QualifiedName packageName = (QualifiedName) obj;
                Intrinsics.e(packageName, "it");
                Map<QualifiedName, T> map = PackageNameMap.this.values;
                Intrinsics.f(map, "values");
                LinkedHashMap<QualifiedName, T> linkedHashMap = new LinkedHashMap<>();
                for (Map.Entry<QualifiedName, T> entry : map.entrySet()) {
                    QualifiedName key = (QualifiedName) entry.getKey();
                    boolean matches = true;
                    // The exact-key test runs first; the parent test runs only when it fails.
                    if (!Intrinsics.a(packageName, key)) {
                        Intrinsics.f(key, "packageName");
                        boolean isRoot = packageName.isRoot();
                        Object parent = null;
                        // A root package has no parent, so the second comparison is made with
                        // null.
                        if (!isRoot) {
                            parent = packageName.parent();
                        }
                        if (!Intrinsics.a(parent, key)) {
                            matches = false;
                        }
                    }
                    if (matches) {
                        // The LinkedHashMap keeps candidates in the source map's iteration order,
                        // which decides ties later.
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // An empty candidate map becomes null, which sends the lookup straight to the null
                // result.
                if (!(!linkedHashMap.isEmpty())) {
                    linkedHashMap = null;
                }
                if (linkedHashMap != null) {
                    Iterator it = linkedHashMap.entrySet().iterator();
                    Object next = it.hasNext() ? it.next() : null;
                    // With a single candidate the loop is skipped and that candidate is returned
                    // without computing any tail.
                    if (it.hasNext()) {
                        QualifiedName firstKey = (QualifiedName) ((Map.Entry) next).getKey();
                        QualifiedName tail = CurrencyUtils.tail(firstKey, packageName);
                        int length = tail.asString().length();
                        do {
                            Object next2 = it.next();
                            QualifiedName otherKey = (QualifiedName) ((Map.Entry) next2).getKey();
                            QualifiedName otherTail = CurrencyUtils.tail(otherKey, packageName);
                            int length2 = otherTail.asString().length();
                            // A strict comparison means equal lengths keep the earlier candidate;
                            // for example, tail lengths 3, 1, 1 select the second entry.
                            if (length > length2) {
                                length = length2;
                                next = next2;
                            }
                        } while (it.hasNext());
                    }
                    // next is non-null here because the candidate map had at least one entry.
                    Map.Entry entry2 = (Map.Entry) next;
                    if (entry2 != null) {
                        return entry2.getValue();
                    }
                }
                return null;
            }
        });
    }
}
