package com.obrodex.tuzhuanzhuan

import android.content.Intent
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity

/** The profile editor's head picture: opens the picture picker; the editor uploads the picture it answers (1001). */
class OpenAlbumCallback(private val activity: RectificationEditDataActivity) : Invokable {
    override fun invoke() {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 1001)
    }
}
