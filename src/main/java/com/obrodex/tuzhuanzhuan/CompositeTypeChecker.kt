/*
 * Chains two TypeFilter instances into one: yes/no queries succeed if either filter says yes, key
 * lookups fall back from first to second, and the mapping steps run first and then feed its output
 * into second.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.types.Variance

class CompositeTypeChecker(
    @JvmField val first: TypeFilter,
    @JvmField val second: TypeFilter
) : TypeFilter() {

    override fun isNullable(): Boolean {
        if (!(this.first.isNullable())) {
            return this.second.isNullable()
        }
        return true
    }

    override fun resolveKey(key: ResolvedType): MemberCurrent? {
        val resolved = this.first.resolveKey(key)
        return resolved ?: this.second.resolveKey(key)
    }

    override fun isDynamic(): Boolean {
        if (!(this.first.isDynamic())) {
            return this.second.isDynamic()
        }
        return true
    }

    override fun mapAnnotations(annotations: Annotations): Annotations {
        // Order matters here: second receives the annotations as already changed by first, not the
        // originals.
        val mapped = this.first.mapAnnotations(annotations)
        return this.second.mapAnnotations(mapped)
    }

    /**
     * Unlike the other queries, this one never consults either filter.
     */
    override fun isErrorType(): Boolean {
        return false
    }

    override fun mapVariance(topLevelType: ResolvedType, position: Variance): ResolvedType {
        val mapped = this.first.mapVariance(topLevelType, position)
        return this.second.mapVariance(mapped, position)
    }
}
