/*
 * Closes the album screen, then opens the watermark-removal screen from the app activity with the
 * first picked path.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity

class RemoveWatermarkAction(
    private val appActivity: AppCompatActivity
) : (Activity, ArrayList<String>) -> Unit {
    override fun invoke(albumActivity: Activity, list: ArrayList<String>) {
        AlbumHelper.exitWithResult(albumActivity)
        Intent(appActivity, RemoveImageWatermarkActivity::class.java).apply {
            // Needs at least one path, and only the first is used; the same string is sent both as
            // the raw path and parsed into a Uri.
            putExtra("imagePath", list[0])
            putExtra("imageUri", Uri.parse(list[0]))
            appActivity.startActivity(this)
        }
    }
}
