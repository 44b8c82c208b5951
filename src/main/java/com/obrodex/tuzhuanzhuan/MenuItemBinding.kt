/*
 * MediaSource that also exposes records and root as AbstractTypeBase2 and a parent that may be
 * null.
 */
package com.obrodex.tuzhuanzhuan

interface MenuItemBinding: MediaSource {

    val records:AbstractTypeBase2

    val parent: ClassDescriptor?

    val root:AbstractTypeBase2
}
