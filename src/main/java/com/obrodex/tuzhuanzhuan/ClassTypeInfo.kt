/*
 * Holds a classifier, its argument list and an optional enclosing ClassTypeInfo, forming a chain.
 */
package com.obrodex.tuzhuanzhuan

class ClassTypeInfo(
    @JvmField val classifierDescriptor: MediaSource,
    @JvmField val arguments: List<Member2>,
    @JvmField val outer: ClassTypeInfo?
)
