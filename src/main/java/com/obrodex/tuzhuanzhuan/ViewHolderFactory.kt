/*
 * Extends Marker and declares no members of its own.
 */
package com.obrodex.tuzhuanzhuan

interface ViewHolderFactory : Marker {
}
