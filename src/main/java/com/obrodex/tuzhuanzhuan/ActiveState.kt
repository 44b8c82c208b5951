/*
 * Singleton job state whose string form reads Active.
 */
package com.obrodex.tuzhuanzhuan

internal object ActiveState : JobState {
    override fun toString(): String = "Active"
}
