/*
 * Base result fields shared by API response beans; isSuccess looks only at code.
 */
package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Description: 提供所有API结果bean所需的基本属性。
 */
open class RCApiData {
    open var code: Int = 0
    open var message: String = ""
    open var requestUrl: String = ""

    fun isSuccess(): Boolean {
        // 10000 为接口成功返回码
        return code == 10000
    }
}
