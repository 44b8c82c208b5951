/*
 * Launches the album picker for exactly one video and reports its path through
 * ToSelectVideoResultLambda, which is registered in the shared AlbumHelper.onPickResult slot.
 */
package com.obrodex.tuzhuanzhuan.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.AlbumHelper
import com.obrodex.album.MediaOptions
import com.obrodex.album.MimeType
import com.obrodex.album.ui.ImageListFragment
import com.obrodex.album.ui.RCAlbumActivity
import java.util.ArrayList

class ToSelectVideoLambda(
    private val activity: AppCompatActivity,
    private val onResult: ((result: String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Wraps onResult so the picker's list result comes back as a single path string.
        val func = ToSelectVideoResultLambda(onResult)
        val checkList = ArrayList<String>()
        AlbumHelper.onPickResult = func
        val intent = Intent(activity, RCAlbumActivity::class.java)
        val options = MediaOptions()
        options.pageSize = 100
        // Setting both bounds to 1 forces exactly one pick.
        options.maxNum = 1
        options.minNum = 1
        options.mediaType = 1
        // at most 3 hours and 200 MB
        options.maxDuration = 3 * 60 * 60 * 1000L
        options.maxVideoSize = 200 * 1024 * 1024L
        options.includeMimeTypes = arrayListOf(
            MimeType.MP4,
            MimeType.MKV,
            MimeType.QUICKTIME,
            MimeType.AVI,
            MimeType.OGG,
            MimeType.FLV,
            MimeType.F4V
        )
        intent.putExtra("options", options)
        intent.putStringArrayListExtra("checkList", checkList)
        intent.putExtra("KEY_FRAGMENT_NAME", ImageListFragment::class.java.name)
        activity.startActivity(intent)
    }
}
