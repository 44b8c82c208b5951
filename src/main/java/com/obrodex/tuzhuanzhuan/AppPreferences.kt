package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.global.VipPackage

/**
 * The app's stored settings. Plain form: only the values the network layer reads and writes (server time
 * offset, device id, A/B group, lifetime package), held in memory.
 */
object AppPreferences {
    var diffTime: Long = 0L
    var androidId: String = ""
    var abTest: String = ""
    var foreverPkg: VipPackage = VipPackage()
}
