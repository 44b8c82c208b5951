/*
 * Serves as an album pick callback. It closes the picker, then opens the /app/imageConvert route
 * with the convert type info for 5, the picked paths and false.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import java.util.ArrayList

class ToTpccxgLambda(
    private val activity: AppCompatActivity
) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, photos: ArrayList<String>) {
        AlbumHelper.exitWithResult(albumActivity)
        // Navigation starts from the stored activity rather than albumActivity, because
        // albumActivity has just been told to finish.
        Router.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(5))
            .withStringArrayList("paramTwo", photos)
            .withBoolean("paramThree", false)
            .navigation(activity)
    }
}
