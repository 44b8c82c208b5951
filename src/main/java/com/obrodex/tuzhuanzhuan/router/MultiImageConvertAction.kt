/*
 * An album callback shared by several home menu entries. It closes the album and opens the image
 * conversion screen with every picked path, and only the type info changes from one entry to
 * another.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider

/**
 * homeMenu is kept only so its id can be read when the pick comes back.
 */
class MultiImageConvertAction(
    private val appActivity: AppCompatActivity,
    private val homeMenu: HomeMenu
) : (Activity, ArrayList<String>) -> Unit {
    /**
     * All picked paths are passed on. The type info is chosen from homeMenu.id.
     */
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        AlbumHelper.exitWithResult(albumActivity)
        // paramThree is always false here, so every menu entry gets the same flag whatever type
        // info is sent.
        Router
            .build("/app/imageConvert")
            .withParcelable(
                "paramOne",
                UIDataProvider.getImageConvertTypeInfo(
                    when (homeMenu.id) {
                        // For example, image2word gives 1 and xc_image2Word gives 3. Any id not
                        // listed falls to 5.
                        R.id.image2word -> 1
                        R.id.xc_image2Word -> 3
                        // This maps to 6, the same type info PngToJpgAction sends.
                        R.id.ncl_image2Word -> 6
                        else -> 5
                    }
                )
            )
            .withStringArrayList("paramTwo", list)
            .withBoolean("paramThree", false)
            .navigation(appActivity)
    }
}
