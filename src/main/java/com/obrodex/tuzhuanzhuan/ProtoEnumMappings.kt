/*
 * Translates protobuf metadata enums for member kind, modality and visibility into descriptor
 * counterparts, each through one when expression with a fixed fallback for null or unmatched
 * input.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Each ProtoBuf.MemberKind maps to the same-named Kind; null or any other value yields
 * DECLARATION, so callers never receive null.
 */
internal fun convertMemberKind(kind: ProtoBuf.MemberKind?): CallableMemberDescriptor.Kind {
    when (kind) {
        ProtoBuf.MemberKind.DECLARATION -> return CallableMemberDescriptor.Kind.DECLARATION
        ProtoBuf.MemberKind.FAKE_OVERRIDE -> return CallableMemberDescriptor.Kind.FAKE_OVERRIDE
        ProtoBuf.MemberKind.DELEGATION -> return CallableMemberDescriptor.Kind.DELEGATION
        ProtoBuf.MemberKind.SYNTHESIZED -> return CallableMemberDescriptor.Kind.SYNTHESIZED
        else -> return CallableMemberDescriptor.Kind.DECLARATION
    }
}

/**
 * Four modalities map by name; null or any unmatched value falls back to FINAL, e.g. a missing
 * modality field gives Modality.FINAL.
 */
internal fun convertModality(modality: ProtoBuf.Modality?): Modality {
    when (modality) {
        ProtoBuf.Modality.FINAL -> return Modality.FINAL
        ProtoBuf.Modality.SEALED -> return Modality.SEALED
        ProtoBuf.Modality.OPEN -> return Modality.OPEN
        ProtoBuf.Modality.ABSTRACT -> return Modality.ABSTRACT
        else -> return Modality.FINAL
    }
}

/**
 * Six visibilities map one-to-one onto VisibilityUtils constants; null or any other value returns
 * VisibilityUtils.PRIVATE.
 */
internal fun convertVisibility(visibility: ProtoBuf.Visibility?): Descriptor2 {
    when (visibility) {
        ProtoBuf.Visibility.INTERNAL -> return VisibilityUtils.INTERNAL
        ProtoBuf.Visibility.PRIVATE -> return VisibilityUtils.PRIVATE
        ProtoBuf.Visibility.PROTECTED -> return VisibilityUtils.PROTECTED
        ProtoBuf.Visibility.PUBLIC -> return VisibilityUtils.PUBLIC
        ProtoBuf.Visibility.PRIVATE_TO_THIS -> return VisibilityUtils.PRIVATE_TO_THIS
        ProtoBuf.Visibility.LOCAL -> return VisibilityUtils.LOCAL
        else -> return VisibilityUtils.PRIVATE
    }
}
