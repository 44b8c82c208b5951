/*
 * Enumerates the three payment outcomes, each with a display message.
 */
package com.obrodex.tuzhuanzhuan.model.bean

enum class RCPayStatus(var message: String) {
    SUCCESS("支付成功"),
    FAIL("支付失败"),
    CANCEL("支付取消")
}
