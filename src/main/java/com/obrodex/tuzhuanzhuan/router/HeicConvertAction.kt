/*
 * An album callback that closes the album, then opens the image conversion screen with every
 * picked path, type info 8 and paramThree set.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider

class HeicConvertAction(
    private val appActivity: AppCompatActivity,
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        // Same as JpgToPngAction except type info 8 and paramThree set to true.
        AlbumHelper.exitWithResult(albumActivity)
        // The whole list goes as paramTwo, so no index is read and an empty list is passed through
        // as it is.
        Router
            .build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(8))
            .withStringArrayList("paramTwo", list)
            .withBoolean("paramThree", true)
            .navigation(appActivity)
    }
}
