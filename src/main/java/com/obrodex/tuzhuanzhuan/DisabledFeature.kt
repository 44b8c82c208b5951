/*
 * A linked node whose isEnabled always reports false unless a subclass overrides it.
 */
package com.obrodex.tuzhuanzhuan

open class DisabledFeature : LinkedNode() {
    override fun isEnabled(): Boolean = false
}
