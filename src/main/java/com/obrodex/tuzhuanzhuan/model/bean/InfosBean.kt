/*
 * Serializable holder of four nullable strings, set together through newInstance and printed by
 * toString.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import java.io.Serializable

class InfosBean : Serializable {
    companion object {
        /**
         * Arguments go k, v, p, s, unlike the field order below, so positional callers must follow
         * this order.
         */
        fun newInstance(k: String, v: String, p: String, s: String): InfosBean {
            val originInfo = InfosBean()
            originInfo.k = k
            originInfo.v = v
            originInfo.p = p
            originInfo.s = s
            return originInfo
        }
    }

    var k: String? = null
    var p: String? = null
    var s: String? = null
    var v: String? = null

    override fun toString(): String {
        return "InfosBean(k=$k, v=$v" +
                " ,p=$p" +
                ", s=$s)"
    }
}
