/*
 * Immutable pair of a nullability qualifier and a collection of applicability types, with
 * value-based equals, hashCode and copy.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver

data class NullabilityQualifierWithApplicability(
    @JvmField val nullabilityQualifier: NullabilityQualifier,
    @JvmField val qualifierApplicabilityTypes: Collection<AnnotationTypeQualifierResolver.QualifierApplicabilityType>,
)
