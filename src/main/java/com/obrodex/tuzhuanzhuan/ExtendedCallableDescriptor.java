/*
 * Extends Kotlin's reflection callable-member descriptor with modifier flags, typed access to
 * original and initial-signature descriptors, type substitution and a copy builder. Several
 * overrides narrow their return types to this interface's own types. The builder's setters return
 * a CopyBuilder of the same type, so configuration calls chain before a final build.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExtendedCallableDescriptor extends CallableMemberDescriptor
{
    boolean isExpect();

    boolean isActual();

    boolean isExternal();

    @NotNull
    ExtendedCallableDescriptor getOriginal();

    /**
     * Nullable, so callers must handle a descriptor that has no initial signature.
     */
    @Nullable
    ExtendedCallableDescriptor getInitialSignatureDescriptor();

    /**
     * Overrides the supertype method and narrows its return type to OwnerDescriptor.
     */
    @Override
    @NotNull
    OwnerDescriptor 祸();

    /**
     * A null result means no substituted descriptor was produced, so callers must check before
     * use.
     */
    @Nullable
    ExtendedCallableDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    boolean isTailrec();

    boolean isSuspendable();

    boolean isInfix();

    boolean isOperator();

    /**
     * Overrides the supertype collection method and narrows the element type to this interface.
     */
    @Override
    @NotNull
    Collection<? extends ExtendedCallableDescriptor> 生();

    @NotNull
    ExtendedCallableDescriptor.CopyBuilder<? extends ExtendedCallableDescriptor> newCopyBuilder();

    /**
     * D fixes the descriptor type that build returns, so a copy keeps its concrete subtype.
     */
    interface CopyBuilder<D extends ExtendedCallableDescriptor>
    {
        @NotNull
        CopyBuilder<D> setValueParameters(@NotNull List<ValueParameter> parameters);

        @NotNull
        CopyBuilder<D> setOriginal();

        @NotNull
        CopyBuilder<D> setModality(@NotNull Modality modality);

        @NotNull
        CopyBuilder<D> setOwner(@NotNull OwnerDescriptor owner);

        @NotNull
        CopyBuilder<D> setDropOriginal();

        @NotNull
        CopyBuilder<D> setKind(@NotNull CallableMemberDescriptor.Kind kind);

        @NotNull
        CopyBuilder<D> setName(@NotNull RequestType name);

        @NotNull
        CopyBuilder<D> setTypeFilter(@NotNull TypeFilter filter);

        @NotNull
        CopyBuilder<D> setClassRef(@NotNull ClassRef classRef);

        @NotNull
        CopyBuilder<D> setTypeParameters(@NotNull List<TypeParameter> parameters);

        @NotNull
        CopyBuilder<D> setPreserveSource();

        @NotNull
        CopyBuilder<D> setReceiverParameter(@Nullable ReceiverParameter receiver);

        @NotNull
        CopyBuilder<D> setSource(@NotNull SourceInfo source);

        @NotNull
        CopyBuilder<D> setReturnType(@NotNull ReturnTypeInfo returnType);

        /**
         * Accepts null, unlike most setters here, which are marked NotNull.
         */
        @NotNull
        CopyBuilder<D> setOverriddenDescriptor(@Nullable CallableMemberDescriptor descriptor);

        @NotNull
        CopyBuilder<D> setCopyOverrides();

        @NotNull
        CopyBuilder<D> setCopy(boolean copy);

        /**
         * May return null, so the caller of a chained copy must still null-check the result.
         */
        @Nullable
        D build();
    }
}
