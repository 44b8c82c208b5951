package com.obrodex.tuzhuanzhuan

/**
 * The signing key appended to the sorted parameters (blank here), and the order the parameters are sorted in.
 */
object SignUtil {
    const val key = ""

    class ParamOrderComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int = o1.compareTo(o2)
    }
}
