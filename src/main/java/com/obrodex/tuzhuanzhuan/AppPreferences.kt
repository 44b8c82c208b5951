package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.RCUser

/**
 * Plain form written for the records data layer and the network layer: only the members they read and write.
 * The full preferences object (issue 3) replaces this file.
 */
object AppPreferences {
    var userInfo: RCUser = RCUser()
    var waterMarkAlpha: Float = 0.3f
    var waterMarkTextSize: Float = 14f
    var waterMarkTextColor: Int = 0xFF999999.toInt()
    var diffTime: Long = 0L
    var androidId: String = ""
    var abTest: String = ""
    var foreverPkg: VipPackage = VipPackage()
}

