/*
 * Wraps another MemberScope and answers every lookup by forwarding it to whatever getWorkerScope()
 * returns, calling that method again on each query. Subclasses supply only the worker scope. They
 * may still override the function, variable and descriptor lookups, but classifier lookup and the
 * three name sets are final and always come from the worker.
 */
package com.walletconnect

abstract class AbstractScopeAdapter : MemberScope {

    abstract fun getWorkerScope(): MemberScope

    override fun getContributedFunctions(name: Name,
                                         location: LocationType): Collection<*>? {
        return getWorkerScope().getContributedFunctions(name, location)
    }

    final override val functionNames: Set<Name>
        get() = getWorkerScope().functionNames

    override fun getContributedVariables(name: Name,
                                         location: LocationType): Collection<*>? {
        return getWorkerScope().getContributedVariables(name, location)
    }

    final override val variableNames: Set<Name>
        get() = getWorkerScope().variableNames

    final override fun getContributedClassifier(name: Name,
                                                location: LocationType): ClassifierDescriptor? {
        return getWorkerScope().getContributedClassifier(name, location)
    }

    final override val classifierNames: Set<Name>
        get() = getWorkerScope().classifierNames

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<Descriptor> {
        return getWorkerScope().getContributedDescriptors(kindFilter, nameFilter)
    }

    // Follows nested adapters down to the innermost worker scope.
    fun getDelegateScope(): MemberScope {
        // Recurses through adapters stacked on adapters. With A over B over a plain scope S, A's
        // call passes to B, and B returns S.
        return if (getWorkerScope() is AbstractScopeAdapter) {
            (getWorkerScope() as AbstractScopeAdapter).getDelegateScope()
        } else {
            getWorkerScope()
        }
    }

}
