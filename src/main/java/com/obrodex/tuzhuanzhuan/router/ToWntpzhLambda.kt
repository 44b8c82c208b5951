/*
 * Serves as an album pick callback. It closes the picker and then opens /app/imageConvert, passing
 * the picked paths.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import java.util.ArrayList

class ToWntpzhLambda(
    private val activity: AppCompatActivity
) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, photos: ArrayList<String>) {
        AlbumHelper.exitWithResult(albumActivity)
        // Only the type info argument (1 here) differs from ToTpccxgLambda. The parameter keys and
        // the false flag are the same.
        Router.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(1))
            .withStringArrayList("paramTwo", photos)
            .withBoolean("paramThree", false)
            .navigation(activity)
    }
}
