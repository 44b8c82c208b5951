package com.obrodex.tuzhuanzhuan.ui.fragment.watermark

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.obrodex.tuzhuanzhuan.ActivityClickListener
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.DragPageBinding
import com.obrodex.tuzhuanzhuan.LoadBitmapRunnable
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import java.io.File

/**
 * Route /app/removeWatermarkImagePreView, started by ToFunctionAction8 with the picked image in "imagePath":
 * shows the image (DragPageBinding's left image) on the remove-watermark page.
 */
class RemoveImageWatermarkActivity : Hilt_RemoveImageWatermarkActivity() {

    companion object {
        const val modeNone = 0
    }

    @JvmField
    var imagePath = ""

    @JvmField
    var sourceBitmap: Bitmap? = null

    @JvmField
    var binding: DragPageBinding? = null

    override fun getLayoutId(): Int = R.layout.drag_page

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        binding = DragPageBinding(
            view(R.id.root_layout), view(R.id.container_layout), view(R.id.left_image),
            view(R.id.center_image), view(R.id.right_image), view(R.id.drag_layout),
            view(R.id.container), view(R.id.title_text), view(R.id.drag_view),
            view(R.id.desc_text), view(R.id.detail_text)
        )
        binding!!.titleText.text = AppUtils.getOcrTypeTitle(RCOcrType.RemoveImageWatermark)
        view<View>(R.id.back_btn).setOnClickListener(ActivityClickListener(this))
        imagePath = intent.getStringExtra("imagePath") ?: ""
        if (imagePath.isNotEmpty()) {
            LoadBitmapRunnable(this, File(imagePath)).run()
        }
    }

    private fun <T : View> view(id: Int): T = findViewById<T>(id)!!

    /** Sizes the image frame to the image's aspect ratio inside the space it has, so the compared images line up. */
    fun fitImageToView() {
        val bitmap = sourceBitmap ?: return
        val page = binding!!
        val frame = page.containerLayout
        frame.post {
            if (frame.width == 0 || frame.height == 0) return@post
            val scale = minOf(frame.width.toFloat() / bitmap.width, frame.height.toFloat() / bitmap.height)
            val width = (bitmap.width * scale).toInt()
            val height = (bitmap.height * scale).toInt()
            for (child in listOf(page.leftImage, page.dragLayout.parent as View)) {
                child.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            }
        }
    }

    fun onClickViewItem(view: View) {
        if (view.id == R.id.back_btn) {
            finish()
        }
    }
}
