/*
 * Joins several fragment providers into one provider that answers each query by asking all of
 * them. Fragment lookups add up each provider's results in list order, and sub-package lookups
 * return the union of their answers. A package counts as empty only if every provider says it is.
 * The debug name is what toString shows.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CompositePackageProvider implements PackageProvider {
    /**
     * Kept as passed in, so the providers are asked in this list's order.
     */
    public final List<FragmentProvider> fragments;
    public final String debugName;

    public CompositePackageProvider(List<? extends FragmentProvider> fragments, String debugName) {
        NullChecks.checkParameter(debugName, "debugName");
        this.fragments = (List<FragmentProvider>) fragments;
        this.debugName = debugName;
        fragments.size();
        CollectionHelpers.toSet((Iterable) fragments).size();
    }

    @Override
    public final List<PackageFragment> getPackageFragments(QualifiedName fqName) {
        NullChecks.checkParameter(fqName, "fqName");
        // Each provider adds its fragments for fqName into this shared list, so fragments keep
        // provider order; the list is then copied with toList.
        ArrayList arrayList = new ArrayList();
        Iterator<FragmentProvider> it = this.fragments.iterator();
        while (it.hasNext()) {
            PackageProviders.collectPackageFragments(it.next(), fqName, arrayList);
        }
        return CollectionHelpers.toList(arrayList);
    }

    @Override
    public final void collectPackageFragments(QualifiedName fqName, ArrayList arrayList) {
        NullChecks.checkParameter(fqName, "fqName");
        Iterator<FragmentProvider> it = this.fragments.iterator();
        while (it.hasNext()) {
            PackageProviders.collectPackageFragments(it.next(), fqName, arrayList);
        }
    }

    @Override
    public final boolean isEmpty(QualifiedName fqName) {
        NullChecks.checkParameter(fqName, "fqName");
        List<FragmentProvider> list = this.fragments;
        // A List is always a Collection, so this test only separates a non-empty list from an
        // empty one; no providers at all counts as empty.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<FragmentProvider> it = list.iterator();
            while (it.hasNext()) {
                // Stops at the first provider that has something for fqName and returns false.
                if (!PackageProviders.isEmpty(it.next(), fqName)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final Collection<QualifiedName> getSubPackagesOf(QualifiedName fqName, SingleArgFunction<? super NameToken, Boolean> nameFilter) {
        NullChecks.checkParameter(fqName, "fqName");
        NullChecks.checkParameter(nameFilter, "nameFilter");
        // A HashSet drops a sub-package that several providers report, so the result has no
        // duplicates and no set order.
        HashSet hashSet = new HashSet();
        Iterator<FragmentProvider> it = this.fragments.iterator();
        while (it.hasNext()) {
            hashSet.addAll(it.next().getSubPackagesOf(fqName, nameFilter));
        }
        return hashSet;
    }

    public final String toString() {
        return this.debugName;
    }
}
