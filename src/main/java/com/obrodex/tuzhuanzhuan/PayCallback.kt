package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay

/** What the retain dialog hands back to its cashier: closed, or pay this package this way. */
interface PayCallback {
    fun close()

    fun pay(payWay: RCPayWay, vipPackage: VipPackage)
}
