/*
 * Closes the album and opens /app/singleImageConvert from appActivity with the first picked path.
 * The home menu entry picks the type info: 4 for the R.id.mb_crop id, 2 for every other id.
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
 * homeMenu is read only for its id, which selects the type passed as paramOne.
 */
class SingleImageConvertAction(
    private val appActivity: AppCompatActivity,
    private val homeMenu: HomeMenu
) : (Activity, ArrayList<String>) -> Unit {
    /**
     * Opens the single-image screen with only list[0], so at least one path is required.
     */
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        // The album is exited before the route is built, as in the other album actions.
        AlbumHelper.exitWithResult(albumActivity)
        Router
            .build("/app/singleImageConvert")
            .withParcelable(
                "paramOne",
                UIDataProvider.getImageConvertTypeInfo(
                    if (homeMenu.id == R.id.mb_crop)
                        4
                    else
                        2
                )
            )
            .withString("paramTwo", list[0])
            .navigation(appActivity)
    }
}
