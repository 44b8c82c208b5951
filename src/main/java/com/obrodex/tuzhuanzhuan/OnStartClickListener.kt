package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.PhotoPickCallback2
import com.obrodex.tuzhuanzhuan.ui.fragment.PhotoPickCallback3
import com.obrodex.tuzhuanzhuan.ui.fragment.PhotoPickCallback4
import com.obrodex.tuzhuanzhuan.ui.fragment.PhotoPickCallback5
import com.obrodex.tuzhuanzhuan.ui.fragment.PhotoPickCallback6

/**
 * "Add image": opens the album on the screen's input type (PNG, JPEG, HEIC, RAW, else any image) with the
 * images already picked checked; the pick replaces the screen's images.
 */
class OnStartClickListener(private val fragment: ImageConvertFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.betterActivity
        val checked = ArrayList(fragment.imageVm.images.mapNotNull { it.path })
        when (fragment.imageConvertTypeInfo?.imageConvertType) {
            6 -> RouterUtils.selectPngPhotos(activity, checked, PhotoPickCallback2(fragment))
            7 -> RouterUtils.selectJpegPhotos(activity, checked, PhotoPickCallback3(fragment))
            8 -> RouterUtils.selectHeicPhotos(activity, checked, PhotoPickCallback4(fragment))
            9 -> RouterUtils.selectRawPhotos(activity, checked, func = PhotoPickCallback5(fragment))
            else -> RouterUtils.selectPhotoWithPermission(activity, 9, checked, func = PhotoPickCallback6(fragment))
        }
    }
}
