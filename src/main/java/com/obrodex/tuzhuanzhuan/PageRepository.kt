/*
 * Declares lookups of class descriptors from a body or by id, plus a match check.
 */
package com.obrodex.tuzhuanzhuan

interface PageRepository {
    fun listPages(body: Body): Collection<ClassDescriptor>
    fun findPage(name: ClassId): ClassDescriptor?
    fun matches(body: Body, other: ClassRef): Boolean
}
