/*
 * Interface describing a class declaration through queries only: its kind, modality, visibility,
 * the expect, companion, inline, data and fun flags, its constructors, companion, sealed
 * subclasses, type parameters, default type and several member scopes. It extends the
 * type-parameter and container contracts and narrows some inherited return types, such as getType,
 * getKind and getContainingDeclaration.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends TypeParameterHolder, DeclarationContainer {
    Collection<ClassDescriptor> getSealedSubclasses();

    ConstructorDescriptor getCompanionDescriptor();

    Collection<ConstructorDescriptor> getConstructors();

    int getModality();

    @Override
    Visibility getVisibility();

    boolean isExpect();

    boolean isCompanion();

    boolean isInline();

    boolean isData();

    boolean isFun();

    TypeWrapper<SimpleType> getContextReceivers();

    @Override
    DeclarationParent getContainingDeclaration();

    ClassDescriptor getOriginal();

    @Override
    List<TypeParameter> getDeclaredTypeParameters();

    @Override
    SimpleType getType();

    ClassDescriptor getCompanionOwner();

    List<TypeReference> getTypeParameterList();

    @Override
    ClassKind getKind();

    TypeReference getDefaultType();

    MemberScope findMemberScope(TypeRefiner kotlinTypeRefiner);

    MemberScope getUnsubstitutedMemberScope();

    MemberScope getStaticScope();

    MemberScope getSuperTypes();

}
