package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.obrodex.tuzhuanzhuan.data.FunctionType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.EditImageSucceedActivity
import kotlin.jvm.internal.Ref

/**
 * Background save of the watermark editor: renders the sticker layer at the original image size
 * (SaveStickerRunnable), keeps the file as the record's pdfPath and opens the result screen with it.
 */
class SaveWatermarkTask(
    private val binding: ActivityBinding,
    private val bitmap: Bitmap,
    private val record: RCOcrRecordBean,
    private val dialogUtil: LoadingDialogHelper,
    private val context: Context,
) : Runnable {
    override fun run() {
        val path = Ref.ObjectRef<String>()
        path.element = ""
        SaveStickerRunnable(binding, bitmap, path, { saved ->
            record.pdfConfig.pdfPath = saved
            Handler(Looper.getMainLooper()).post {
                val intent = Intent(context, EditImageSucceedActivity::class.java)
                intent.putExtra("imagePath", saved)
                intent.putExtra("functionType", FunctionType.ADD_IMAGE_WATERMARK)
                context.startActivity(intent)
            }
        }, dialogUtil).run()
    }
}
