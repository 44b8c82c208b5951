/*
 * Describes a class-like declaration: its kind, modality, visibility, constructors, member,
 * inner-class and static scopes, default type, type constructor, companion object and sealed
 * subclasses, with flags for companion, expect, data and inner classes. It extends BindingMarker
 * and MediaSource, and the getters marked @Override narrow or annotate the types those parents
 * declare.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassDescriptor extends BindingMarker, MediaSource {

    @NotNull
    ClassKind getKind();

    @Override
    @NotNull
    Modality getModality();

    @NotNull
    Collection<SubstitutableDescriptor> getConstructors();

    /**
     * Nullable, so callers must handle a class that has no primary constructor.
     */
    @Nullable
    SubstitutableDescriptor getUnsubstitutedPrimaryConstructor();

    @Override
    @NotNull
    List<FunctionDescriptor> getItems();

    @NotNull
    MemberScope getUnsubstitutedMemberScope();

    @NotNull
    MemberScope getMemberScope(@NotNull TypeFilter typeSubstitution);

    @NotNull
    MemberScope getUnsubstitutedInnerClassesScope();

    @Override
    @NotNull
    AbstractTypeBase2 getDefaultType();

    @Override
    @NotNull
    Named2 getTypeConstructor();

    @NotNull
    ClassDescriptor getContainingClass();

    @NotNull
    MemberScope getStaticScope();

    @NotNull
    ReceiverParameter getThisAsReceiverParameter();

    @Override
    @NotNull
    Descriptor2 getVisibility();

    /**
     * Nullable, so callers must handle the case where there is no companion object descriptor.
     */
    @Nullable
    ClassDescriptor getCompanionObjectDescriptor();

    @NotNull
    Collection<ClassDescriptor> getSealedSubclasses();

    boolean isCompanionObject();

    boolean isExpect();

    boolean isData();

    boolean isInner();
}
