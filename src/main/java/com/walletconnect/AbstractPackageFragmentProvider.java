/*
 * Supplies package fragments by qualified name from a memoized lookup built on the storage
 * manager, so each name's fragment is computed once and reused by later calls. Collecting and
 * listing both read that cache and drop a null result. isEmpty answers from a finished cache entry
 * when there is one; otherwise it builds a fragment straight from the finder's stream without
 * putting it in the cache. Sub-package queries always yield an empty set.
 */
package com.walletconnect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public abstract class AbstractPackageFragmentProvider implements PackageFragmentSource {
    public final MemoizedLookup<QualifiedName, WalletComponent> packageCache;
    public final StorageProvider storageManager;
    public final ClassDataLookup classDataFinder;
    public final DescriptorNode metadataVersion;
    public SessionRequest moduleDescriptor;

    public AbstractPackageFragmentProvider(CachingStorageManager storage, ResourceClassDataLookup finder, ConcreteDescriptorNode version) {
        this.storageManager = storage;
        this.classDataFinder = finder;
        this.metadataVersion = version;
        this.packageCache = storage.memoize(new PackageFragmentLoader(this));
    }

    @Override
    public final void collectPackageFragments(QualifiedName fqName, ArrayList list) {
        // A null fragment adds nothing, so each call grows the list by at most one entry.
        ResultKt.addIfNotNull(list, this.packageCache.invoke(fqName));
    }

    @Override
    public final boolean isEmpty(QualifiedName fqName) {
        MemoizedLookup<QualifiedName, WalletComponent> lookup = this.packageCache;
        Object obj = ((CachingStorageManager.MemoizedFunction) lookup).cache.get(fqName);
        // An already computed entry is answered from the cache; otherwise the package data is looked up directly.
        if (!(obj == null || obj == CachingStorageManager.ComputationState.COMPUTING)) {
            return (WalletComponent) lookup.invoke(fqName) == null;
        }
        // This path casts this to ConcretePackageFragmentProvider, so any other subclass gets a
        // ClassCastException here. A missing stream counts as empty; otherwise a fragment is built
        // with the last flag false and only tested for null.
        ConcretePackageFragmentProvider provider = (ConcretePackageFragmentProvider) this;
        InputStream stream = provider.classDataFinder.findStream(fqName);
        return (stream != null ? PackageFragmentFactory.INSTANCE.create(fqName, provider.storageManager, provider.metadataVersion, stream, false) : null) == null;
    }

    @Override
    public final List<WalletComponent> getPackageFragments(QualifiedName fqName) {
        // Yields either an empty list or a list holding the single cached fragment.
        return Iterables.listOfNotNull(this.packageCache.invoke(fqName));
    }

    @Override
    public final Collection<QualifiedName> getSubPackagesOf(QualifiedName fqName, Function1<? super NameToken, Boolean> nameFilter) {
        return EmptyElementSet.INSTANCE;
    }
}
