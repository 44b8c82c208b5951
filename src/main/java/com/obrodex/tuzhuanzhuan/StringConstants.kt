/*
 * Holds three mutable string fields in a process-wide singleton.
 */
package com.obrodex.tuzhuanzhuan

object StringConstants {
    var first = ""
    var second = ""
    var third = ""
}
