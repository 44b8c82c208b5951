/*
 * Opens the album picker for still images and hands the picked paths to the caller's callback. The
 * callback goes into the shared AlbumHelper.onPickResult slot before RCAlbumActivity starts, so a
 * later picker launch replaces it. The selection count is bounded by min and max, and the accepted
 * formats come from a fixed choice order.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.album.MediaOptions
import com.obrodex.album.MimeType
import com.obrodex.album.ui.ImageListFragment
import com.obrodex.album.ui.RCAlbumActivity
import java.util.ArrayList

class ToSelectPhotoLambda(
    private val max: Int,
    private val activity: AppCompatActivity,
    private val checkList: ArrayList<String>,
    private val min: Int,
    private val all: Boolean,
    private val mimeTypes: ArrayList<MimeType>?,
    private val excludedMimeTypes: ArrayList<MimeType>?,
    private val func: (activity: Activity, checkList: ArrayList<String>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // This must be set before startActivity so the picker finds the handler when the user
        // confirms.
        AlbumHelper.onPickResult = func
        val intent = Intent(activity, RCAlbumActivity::class.java)
        val options = MediaOptions()
        options.pageSize = 100
        options.maxNum = max
        options.minNum = min
        options.mediaType = 2
        // An explicit include list wins over all. If all is true and there are no exclusions, no
        // type filter is set at all. If mimeTypes is null and all is false, only JPEG, PNG and
        // HEIC are offered.
        if (mimeTypes != null) {
            options.includeMimeTypes = mimeTypes
        } else if (all) {
            // every type except the excluded ones
            if (excludedMimeTypes != null) {
                options.excludeMimeTypes = excludedMimeTypes
            }
        } else {
            options.includeMimeTypes = arrayListOf(MimeType.JPEG, MimeType.PNG, MimeType.HEIC)
        }
        intent.putExtra("options", options)
        intent.putStringArrayListExtra("checkList", checkList)
        intent.putExtra("KEY_FRAGMENT_NAME", ImageListFragment::class.java.name)
        activity.startActivity(intent)
    }
}
