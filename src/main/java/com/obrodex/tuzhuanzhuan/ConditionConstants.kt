/*
 * Exposes one shared ConditionMarker instance as a static Java field.
 */
package com.obrodex.tuzhuanzhuan

object ConditionConstants {
    @JvmField
    val FALSE_CONDITION: Any = ConditionMarker("CONDITION_FALSE")
}
