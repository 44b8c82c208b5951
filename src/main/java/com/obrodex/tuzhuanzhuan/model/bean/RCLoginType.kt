/*
 * Names four login kinds, including NONE.
 */
package com.obrodex.tuzhuanzhuan.model.bean

enum class RCLoginType {
    PHONE,
    WECHAT,
    ONEKEY,
    NONE
}
