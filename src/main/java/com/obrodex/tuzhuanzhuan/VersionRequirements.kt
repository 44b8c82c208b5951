/*
 * Holds a list of protobuf version requirements. fromTable returns the shared EMPTY instance for a
 * table without entries and otherwise wraps the table's list.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class VersionRequirements(val requirements: List<ProtoBuf.VersionRequirement>) {

    companion object {

        @JvmField
        val EMPTY = VersionRequirements(listOf())

        fun fromTable(table: ProtoBuf.VersionRequirementTable): VersionRequirements {
            return if (table.requirementCount == 0) EMPTY else VersionRequirements(table.requirementList)
        }
    }
}
