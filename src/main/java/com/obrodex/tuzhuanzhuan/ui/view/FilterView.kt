/*
 * Shows an OCR result image and can re-render it with a new filter. setData shows the stored
 * display image as it is. setFilter rebuilds from the original file by decoding, rotating,
 * cropping to the saved points and applying the filter. Both paths go through handlerFilter, which
 * posts to the view's queue and launches on MainScope. Errors are logged, not thrown.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log

import com.google.android.material.imageview.ShapeableImageView
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FilterView @JvmOverloads constructor(context: Context, attr: AttributeSet?, defStyle: Int = DEFAULT_VALUE) : ShapeableImageView(context, attr, defStyle) {
    private var bitmap: Bitmap? = null
    private var data: RCOcrResultBean? = null
    /**
     * Read when the launched job runs, not when it is queued, so the newest setFilter value is the
     * one rendered.
     */
    private var filter: RCFilter = RCFilter.Original

    fun setData(data: RCOcrResultBean) {
        this.data = data
        this.filter = data.filter
        handlerFilter(false, data)
    }


    fun setFilter(filter: RCFilter) {
        this.filter = filter
        // Before any setData the filter is only stored, and setData then replaces it with
        // data.filter.
        data?.let {
            handlerFilter(true, it)
        }
    }

    private fun handlerFilter(update: Boolean, data: RCOcrResultBean) {
        post {
            MainScope().launch {
                try {
                    if (update) {
                        bitmap = BitmapUtils.getBitmapFromPath(data.originalFile)
                        bitmap?.let {
                            bitmap = BitmapUtils.rotateBitmap(it, data.rotate)
                            // Crop points are worked out on the rotated bitmap, so rotation has to
                            // come first.
                            val cropPoints = BitmapUtils.getCropPoints(bitmap!!, data.isCropAll, data.points)
                            bitmap = BitmapUtils.cropBitmap(bitmap!!, cropPoints)
                            bitmap = BitmapUtils.filterBitmap(filter, bitmap!!)
                        }
                    } else {
                        bitmap = BitmapUtils.getBitmapFromPath(data.displayImage)
                    }
                    setImageBitmap(bitmap)
                } catch (e: Throwable) {
                    Log.e("SmartCropImageView", "setData1: ", e)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
