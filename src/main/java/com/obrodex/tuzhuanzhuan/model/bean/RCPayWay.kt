/*
 * Maps each payment channel to the string value that identifies it.
 */
package com.obrodex.tuzhuanzhuan.model.bean

enum class RCPayWay(var value: String) {
    WECHAT("weixinpay"),
    ALI("alipay")
}
