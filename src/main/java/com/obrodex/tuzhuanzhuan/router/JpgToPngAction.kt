/*
 * An album callback that closes the album, then opens the image conversion screen with all picked
 * paths, type info 7 and paramThree off.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider

class JpgToPngAction(
    private val appActivity: AppCompatActivity,
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        // Same flow as PngToJpgAction, passing all paths but with type info 7.
        AlbumHelper.exitWithResult(albumActivity)
        // The only differences from HeicConvertAction are the type info number and the false
        // paramThree flag.
        Router
            .build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(7))
            .withStringArrayList("paramTwo", list)
            .withBoolean("paramThree", false)
            .navigation(appActivity)
    }
}
