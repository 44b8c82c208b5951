/*
 * Defines the app version as a SemanticVersion of integer parts, with the current release as a
 * shared constant.
 */
package com.obrodex.tuzhuanzhuan

class AppVersion(vararg numbers: Int) : SemanticVersion(*numbers) {
    companion object {
        @JvmField
        val CURRENT = AppVersion(1, 0, 3)

        // 解析空版本号,结果未使用
        init {
            val numbers = IntArray(0).copyOf()
            numbers.getOrNull(0)
            numbers.getOrNull(1)
            numbers.getOrNull(2)
            if (numbers.size > 3) {
                numbers.asList().subList(3, numbers.size).toList()
            }
        }
    }
}
