/*
 * Kotlin declaration descriptor node that also offers lookup of a package view by fully qualified
 * name, listing of contributed names through a name filter, ancestry checks, child traversal and
 * visitor dispatch through accept.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface DescriptorNode extends DeclarationDescriptor {
    BuiltIns getModule();

    Collection<FqName> getContributedDescriptors(FqName packageFqName, Function1<? super Name, Boolean> nameFilter);

    PackageView getMember(FqName name);

    boolean isDescendantOf(DescriptorNode other);

    List<DescriptorNode> getChildren();

    <T> T accept(Capability visitor);
}
