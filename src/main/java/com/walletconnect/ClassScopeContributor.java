/*
 * Declares lookups of a class's constructors, nested classifiers, properties, and functions by
 * name, each returning an untyped Collection. Also provides a stateless empty implementation,
 * shared through one INSTANCE, that answers every lookup with the same EmptyCollection.INSTANCE.
 */
package com.walletconnect;

import java.util.Collection;

public interface ClassScopeContributor {
    Collection getConstructors(ClassDescriptorRef classDescriptor);

    Collection getNestedClassifiers(ClassDescriptorRef classDescriptor);

    Collection getProperties(ClassDescriptorRef classDescriptor);

    Collection getFunctions(NameToken name, ClassDescriptorRef classDescriptor);

    /**
     * Use INSTANCE rather than constructing new copies, since the implementation holds no state.
     */
    final class EmptyClassScopeContributor implements ClassScopeContributor {
        public static final EmptyClassScopeContributor INSTANCE = new EmptyClassScopeContributor();

        @Override
        public final Collection getConstructors(ClassDescriptorRef classDescriptor) {
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyCollection.INSTANCE;
        }

        @Override
        public final Collection getNestedClassifiers(ClassDescriptorRef classDescriptor) {
            return EmptyCollection.INSTANCE;
        }

        @Override
        public final Collection getProperties(ClassDescriptorRef classDescriptor) {
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyCollection.INSTANCE;
        }

        @Override
        public final Collection getFunctions(NameToken name, ClassDescriptorRef classDescriptor) {
            NullChecks.checkNotNullParameter(name, "name");
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyCollection.INSTANCE;
        }
    }
}
