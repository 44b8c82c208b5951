/*
 * An album callback that closes the album and opens the watermark preview for the first picked
 * image, asking that screen to return to home afterwards.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType

class AddWatermarkAction(
    private val appActivity: AppCompatActivity,
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        // Only the first path is previewed. An empty list throws, and idList always starts empty.
        AlbumHelper.exitWithResult(albumActivity)
        // The album is closed before navigating. The preview gets the ImageWatermarking type, so
        // it knows which function it is serving.
        Router
            .build("/app/addwatermarkImagePreView")
            .withString("path", list[0])
            .withBoolean("backToHome", true)
            .withStringArrayList("idList", arrayListOf())
            .withSerializable("ocrType", RCOcrType.ImageWatermarking)
            .navigation(appActivity)
    }
}
