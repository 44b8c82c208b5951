/*
 * Runnable that sizes a watermark preview page to fit its cropped image. It decodes the crop file
 * and fits it inside the container's current size. It then gives both the image view and the
 * container that fitted size.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.AddWatermarkImagePreViewFragment
import kotlin.math.max

class StickerBindTask(val delegate: AddWatermarkImagePreViewFragment.PdfPageItemDelegate, val data: RCOcrResultBean) : Runnable {
  override fun run() {
    // Scale the cropped image to fit the container while keeping its aspect ratio
    val bitmap: Bitmap = BitmapFactory.decodeFile(data.cropFile)
    val imageWidth = bitmap.width
    val imageHeight = bitmap.height
    val widthRatio = imageWidth / delegate.binding.container.width.toFloat()
    val heightRatio = imageHeight / delegate.binding.container.height.toFloat()
    // Dividing by the larger ratio keeps the whole image inside the container: a 2000x1000 image
    // in a 500x500 container gives ratios 4 and 2, so it becomes 500x250.
    val maxRatio = max(widthRatio, heightRatio)
    val width = (imageWidth / maxRatio).toInt()
    val height = (imageHeight / maxRatio).toInt()

    val layoutParams = delegate.binding.imageView.layoutParams as FrameLayout.LayoutParams
    layoutParams.width = width
    layoutParams.height = height
    layoutParams.gravity = Gravity.CENTER

    val containerLayoutParams = delegate.binding.container.layoutParams as ConstraintLayout.LayoutParams
    containerLayoutParams.width = width
    containerLayoutParams.height = height

    // The image view's params are changed in place, while reassigning the container's params
    // requests a new layout pass.
    delegate.binding.container.layoutParams = containerLayoutParams
  }
}
