/*
 * Describes a callable: its parameters, optional dispatch receiver, return type, overridden
 * descriptors and whether it suspends; substitute gives a non-null descriptor for a
 * TypeTransformer.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableDescriptor extends Holder {
    @NotNull
    List<ParameterEntry> getParameters();

    @Nullable
    DeclarationEntry getDispatchReceiverParameter();

    @NotNull
    BaseBinding getReturnType();

    @NotNull
    CallableDescriptor substitute(@NotNull TypeTransformer typeTransformer);

    @NotNull
    Collection<RequestType> getOverriddenDescriptors();

    boolean isSuspend();
}
