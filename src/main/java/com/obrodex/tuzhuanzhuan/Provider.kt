/*
 * Supplies an optional AbstractTypeBase2; Empty always yields null.
 */
package com.obrodex.tuzhuanzhuan

interface Provider {
    fun provide(): AbstractTypeBase2?

    object Empty : Provider {
        override fun provide(): AbstractTypeBase2? = null
    }
}
