/*
 * Finishes album picking by closing the picker activity, reporting how many paths came back, and
 * passing them to imageVm with the fragment's current scale and quality.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import com.obrodex.album.AlbumHelper

class PhotoPickCallback6(
    private val fragment: ImageConvertFragment
) : Function2<Activity, ArrayList<String>, Unit> {
    override fun invoke(activity: Activity, list: ArrayList<String>) {
        AlbumHelper.exitWithResult(activity)
        run {
            fragment.imageConvertViewModel.setPhotoCount(list.size)
            fragment.imageVm
                .setImages(list, fragment.scale, fragment.quality)
        }
    }
}
