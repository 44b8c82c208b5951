/*
 * Decodes each result's image, taking cropFile when set and originalFile otherwise, then stacks
 * them top to bottom into one bitmap. The output width is the first image's width, and later
 * images of other widths are scaled to fit it. The merged bitmap is saved through
 * FileUtils.saveBitmap, and its path is returned.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.utils.FileUtils

suspend fun LocalRepositoryImpl.puzzlePic(record: RCOcrRecordBean): String? {
    val mBitmapList = arrayListOf<Bitmap>()

    record.ocrResult.forEach {
        if (TextUtils.isEmpty(it.cropFile)) {
            mBitmapList.add(BitmapFactory.decodeFile(it.originalFile))
        } else {
            mBitmapList.add(BitmapFactory.decodeFile(it.cropFile))
        }
    }


    // At least one result is needed; an empty list makes this index throw.
    var firstBitmap = mBitmapList[0]

    // firstBitmap accumulates the stack: each pass draws it at the top and the next image directly
    // below it.
    for (i in 1 until mBitmapList.size) {
        val secondBitmap = mBitmapList[i]
        val firstWidth = firstBitmap.width
        val secondWidth = secondBitmap.width

        val combinedBitmap: Bitmap
        if (secondWidth == firstWidth) {
            // 直接拼接
            val height = firstBitmap.height + secondBitmap.height
            combinedBitmap = Bitmap.createBitmap(firstWidth, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combinedBitmap)
            canvas.drawBitmap(firstBitmap, 0f, 0f, null)
            canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
        } else {
            // 缩放到相同宽度
            val targetHeight = secondBitmap.height * firstWidth / secondWidth
            val combinedHeight = firstBitmap.height + targetHeight
            combinedBitmap = Bitmap.createBitmap(firstWidth, combinedHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combinedBitmap)
            val scaleX = firstWidth.toFloat() / secondWidth
            // scaleY comes from the truncated targetHeight so the scaled image exactly fills its
            // slot; in the example both scales are 2.0.
            val scaleY = targetHeight.toFloat() / secondBitmap.height
            val matrix = Matrix().apply {
                postScale(scaleX, scaleY)
            }
            val scaledSecondBitmap = Bitmap.createBitmap(
                secondBitmap,
                0,
                0,
                secondWidth,
                secondBitmap.height,
                matrix,
                true
            )
            canvas.drawBitmap(firstBitmap, 0f, 0f, null)
            canvas.drawBitmap(scaledSecondBitmap, 0f, firstBitmap.height.toFloat(), null)
        }
        firstBitmap = combinedBitmap
        // Only the source just drawn is recycled; its pixels are already copied into
        // combinedBitmap.
        mBitmapList[i].recycle() // 回收第二张图片的内存
    }

    // 保存合并后的图片
    return FileUtils.saveBitmap(firstBitmap)!!
}
