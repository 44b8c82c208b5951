package com.obrodex.tuzhuanzhuan

import android.content.Context
import com.obrodex.tuzhuanzhuan.model.bean.RCUser

/**
 * Plain form written for the records data layer (issue 5): only the members the record beans read.
 * The full preferences object (MMKV-backed, issue 3) replaces this file.
 */
object AppPreferences {
    var userInfo: RCUser = RCUser()
    var waterMarkAlpha: Float = 0.3f
    var waterMarkTextSize: Float = 14f
    var waterMarkTextColor: Int = 0xFF999999.toInt()
}

/** The application context; the Application sets it when it starts. */
lateinit var appContext: Context
