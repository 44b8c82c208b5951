/*
 * Routes paths picked in an album screen: users needing binding go to login, and others go to a
 * crop flow for import OCR.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType

class ExportImageForScanAction(
    private val appActivity: AppCompatActivity,
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        if (AppPreferences.userInfo.needBindVirtual()) Router.buildRoute("/app/login").navigation(appActivity)
        else if (list.size == 1)
            // Exactly one path opens the single crop; an empty or longer list opens the multi
            // crop.
            RouterUtils.openCropOne(albumActivity, list, RCOcrType.ImportImageOcr)
        else RouterUtils.openCropMore(albumActivity, list, RCOcrType.ImportImageOcr, false)
    }
}
