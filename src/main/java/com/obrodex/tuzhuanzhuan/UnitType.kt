/*
 * Singleton with no other members; its toString returns the text "kotlin.Unit".
 */
package com.obrodex.tuzhuanzhuan

object UnitType {
    override fun toString(): String = "kotlin.Unit"
}
