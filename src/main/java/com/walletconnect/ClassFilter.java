/*
 * Decides, for a class descriptor and one of its members, whether that member is included.
 * AcceptAll says yes to every member, while ExcludeAnnotated says no to members carrying the
 * PlatformDependentNames.platformDependentName annotation; each is a stateless singleton reached
 * through INSTANCE.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ClassFilter {

    public static final class AcceptAll implements ClassFilter {
        public static final AcceptAll INSTANCE = new AcceptAll();

        @Override
        public final boolean isIncluded(ClassDescriptor classDescriptor, AnnotatedMember member) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return true;
        }
    }

    public static final class ExcludeAnnotated implements ClassFilter {
        public static final ExcludeAnnotated INSTANCE = new ExcludeAnnotated();

        @Override
        public final boolean isIncluded(ClassDescriptor classDescriptor, AnnotatedMember member) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // Only classDescriptor is null-checked; member is dereferenced here, so a null member
            // throws NullPointerException.
            return !member.getAnnotations().hasAnnotation(PlatformDependentNames.platformDependentName);
        }
    }

    boolean isIncluded(ClassDescriptor classDescriptor, AnnotatedMember member);

    /** The member a filter tests (kotlin-reflect's SimpleFunctionDescriptor); AnnotatedMember in this package is Jackson's. */
    interface AnnotatedMember extends kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor {
    }
}
