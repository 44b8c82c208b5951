/*
 * Declares two lookups on a Body: Bodies filtered by a ClassRef predicate, and its
 * DescriptorHolder entries.
 */
package com.obrodex.tuzhuanzhuan

interface QueryRepository {
    fun queryFiltered(body: Body,predicate: (ClassRef) -> Boolean):Collection<Body>

    fun queryEntries(body: Body):List<DescriptorHolder>
}
