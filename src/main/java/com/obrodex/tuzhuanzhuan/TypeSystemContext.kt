/*
 * Declares operations over Marker values that chain by their types: asFlexibleType yields a
 * StubType and asSimpleType a ViewHolderFactory1, each accepted by further queries, while
 * getArgument yields JoinDivergent values. Both conversions return nullable results, so callers
 * check before chaining.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

interface TypeSystemContext : PairPredicate {
    fun asFlexibleType(flags: Marker): StubType?
    fun areEqualTypeConstructors(marker: Marker3, marker2: Marker3): Boolean
    fun asSimpleType(flags: Marker): ViewHolderFactory1?
    fun getArgument(marker: Marker, index: Int): JoinDivergent
    fun isStarProjection(emptyMarker2: JoinDivergent): Boolean
    fun getVariance(emptyMarker2: JoinDivergent): TypeVariance
    fun getType(emptyMarker2: JoinDivergent): Marker
    fun withNullability(
        viewHolderFactory: ViewHolderFactory1,
        nullable: Boolean
    ): ViewHolderFactory1
    fun asDerivedStubType(stubType: StubType): DerivedStubType?
    fun isSpecialType(marker: Marker): Boolean
    fun isDistinctType(marker: Marker): Boolean
    fun asDerivedSimpleType(simpleType: ViewHolderFactory1): DerivedSimpleType?
    fun isSpecialConstructor(typeConstructor: Marker3): Boolean
    fun isMarkedSimpleType(simpleType: ViewHolderFactory1): Boolean
    fun isSpecialSimpleType(simpleType: ViewHolderFactory1): Boolean
    fun typeConstructorOf(marker: Marker): Marker3
    fun argumentCount(marker: Marker): Int
    /**
     * lowerBound and upperBound take a StubType from asFlexibleType; the IfFlexible variants take
     * any Marker directly.
     */
    fun lowerBound(stubType: StubType): ViewHolderFactory1
    fun typeConstructorOfSimple(simpleType: ViewHolderFactory1): Marker3
    fun upperBound(stubType: StubType): ViewHolderFactory1
    fun lowerBoundIfFlexible(marker: Marker): ViewHolderFactory1
    fun upperBoundIfFlexible(marker: Marker): ViewHolderFactory1
}
