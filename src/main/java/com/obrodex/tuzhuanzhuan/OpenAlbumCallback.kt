package com.obrodex.tuzhuanzhuan

import androidx.activity.result.contract.ActivityResultContracts
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity
import com.yanzhenjie.durban.Durban
import java.io.File

/**
 * The profile editor's head picture: a picture picked from the album is cropped square by Durban, whose result (request
 * 1001, its output list) the editor uploads.
 */
class OpenAlbumCallback(private val activity: RectificationEditDataActivity) : Invokable {
    override fun invoke() {
        activity.activityResultRegistry.register("head_picture", ActivityResultContracts.GetContent()) { uri ->
            val input = activity.contentResolver.openInputStream(uri ?: return@register) ?: return@register
            val picked = File(activity.cacheDir, "head_picked").also { file -> input.use { file.outputStream().use(it::copyTo) } }
            Durban.with(activity).inputImagePaths(picked.path).outputDirectory(activity.cacheDir.path)
                .aspectRatio(1f, 1f).requestCode(1001).start()
        }.launch("image/*")
    }
}
