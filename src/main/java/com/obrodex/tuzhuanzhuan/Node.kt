/*
 * Tree node contract covering children, membership, typed lookup by Key2, a binding, and Body
 * filtering and resolution.
 */
package com.obrodex.tuzhuanzhuan

interface Node : Named2 {
    fun getChildren(): List<Node>
    fun contains(node: Node): Boolean
    operator fun <T> get(key: Key2<T>): T?
    fun getBinding(): BaseBinding
    fun filter(
        body: Body,
        predicate: (ClassRef) -> Boolean
    ): Collection<Body>
    fun resolve(body: Body): DescriptorGroup
}
