/*
 * Decodes the file at filePath.element, then posts an ImageSetter holding the bitmap to the main
 * looper, so the ImageSetter runs on the UI thread whichever thread calls run; an exception while
 * posting shows a toast instead.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.obrodex.frame.base.BetterBaseActivity
import kotlin.jvm.internal.Ref

class BitmapLoadTask(
    @JvmField val filePath: Ref.ObjectRef<String>,
    @JvmField val binding: ActivityBinding,
    @JvmField val activity: BetterBaseActivity
) : Runnable {

    override fun run() {
        val options = BitmapFactory.Options()
        // RGB_565 stores 2 bytes per pixel and has no alpha, so a 1000x1000 image takes about 2
        // MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val bitmap = BitmapFactory.decodeFile(filePath.element, options)


        try {
            val handler = Handler(Looper.getMainLooper())
            handler.post(ImageSetter(binding, activity, bitmap))
        } catch (e: Exception) {
            AppUtils.showToastMessage("请选择正确的文件")
        }
    }
}
