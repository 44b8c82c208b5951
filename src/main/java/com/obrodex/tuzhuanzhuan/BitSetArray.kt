/*
 * Keeps ten int slots and uses the bits of flags to mark which slots were set; mergeFrom copies
 * across only the slots the other instance has marked.
 */
package com.obrodex.tuzhuanzhuan

/**
 * 用位来标记哪些值已设置
 */
class BitSetArray {
    var flags: Int = 0
    val values: IntArray = IntArray(10)

    val code: Int
        get() = if (flags and 0x80 != 0) {
            values[7]
        } else {
            0xFFFF
        }

    fun setValue(index: Int, value: Int): BitSetArray {
        if (index in values.indices) {
            flags = flags or (1 shl index)
            values[index] = value
        }
        return this
    }

    fun mergeFrom(other: BitSetArray) {
        for (i in 0 until 10) {
            if (0 != (1 shl i) and other.flags) {
                setValue(i, other.values[i])
            }
        }
    }

}
