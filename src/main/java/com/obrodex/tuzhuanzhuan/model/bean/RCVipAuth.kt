package com.obrodex.tuzhuanzhuan.model.bean

/** Kinds of entry in RCUser.vip. */
object RCVipAuth {
    const val BIND_VIP = "bind_vip"
}
