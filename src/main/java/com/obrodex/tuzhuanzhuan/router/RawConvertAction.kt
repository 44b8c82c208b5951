/*
 * Turns a finished album pick into navigation: the album is exited, then /app/singleImageConvert
 * opens from appActivity with the type info for 9 and the first picked path.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider

class RawConvertAction(
    private val appActivity: AppCompatActivity,
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        // Only the first path is used, so an empty list throws IndexOutOfBoundsException here.
        AlbumHelper.exitWithResult(albumActivity)
        // The receiving screen must read paramOne and paramTwo under these exact key names.
        Router
            .build("/app/singleImageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(9))
            .withString("paramTwo", list[0])
            .navigation(appActivity)
    }
}
