/*
 * A contract for a NonRootDeclaration that can list its EnumEntryDescriptor entries.
 */
package com.obrodex.tuzhuanzhuan

interface EntryProvider : NonRootDeclaration {
    fun getEntries(): List<EnumEntryDescriptor>
}
