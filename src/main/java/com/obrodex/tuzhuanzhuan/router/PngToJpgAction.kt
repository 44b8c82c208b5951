package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider

class PngToJpgAction(
    private val appActivity: AppCompatActivity,
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        // The album is exited first. The next screen is then opened from appActivity, not from the
        // albumActivity that invoked this.
        AlbumHelper.exitWithResult(albumActivity)
        Router
            .build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(6))
            .withStringArrayList("paramTwo", list)
            .withBoolean("paramThree", false)
            .navigation(appActivity)
    }
}
