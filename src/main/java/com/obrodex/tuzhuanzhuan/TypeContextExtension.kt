/*
 * Extends TypeSystemContext with five more operations on markers, so an implementation must supply
 * these alongside every inherited member.
 */
package com.obrodex.tuzhuanzhuan

interface TypeContextExtension : TypeSystemContext {
    fun findSuperType(subMarker: Marker3): SuperTypeMarker?
    fun makeNotNullable(marker: Marker): Marker?
    fun makeNullable(marker: SuperTypeMarker): Marker
    fun isParamNum(subMarker: Marker3): Boolean
    fun simplifyType(forProperId: Marker): Marker
}
