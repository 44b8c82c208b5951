/*
 * Shows an image with editable crop points and keeps a shared RCOcrResultBean in step with every
 * edit. Touches, mode toggles, filter changes and rotations write points, isCropAll, filter or
 * rotate into the bean and clear its taskTag. The public setters post Runnable tasks to the view,
 * and the suspend methods below load, filter and rotate bitmaps and compute points through
 * BitmapUtils. setData must run before any method that touches data, because data is lateinit.
 * Crop points are stored in the bean as fractions of bitmap width and height.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.RotateTask
import com.obrodex.tuzhuanzhuan.SetCropModeRunnable
import com.obrodex.tuzhuanzhuan.SetDataTask
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import me.pqpo.smartcropperlib.view.CropImageView

/**
 * 自定义的裁切控件
 */
class SmartCropImageView : CropImageView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var onCropModeChange: ((mode: CropMode) -> Unit)? = null
    var onTouchUp: (() -> Unit)? = null
    var onTouchDown: (() -> Unit)? = null
    /**
     * While true, onTouchEvent returns false and the event never reaches the base view.
     */
    var loading = false

    var cropMode: CropMode = CropMode.SMART
    var hideCropPoints = false

    /** 获取裁切的点位 */
    private fun getCropPointF(): List<PointF> {
        // Divides each point by the bitmap size, so (300,200) on a 600x400 bitmap becomes
        // (0.5,0.5). The bitmap must be set before this runs.
        val cropPoints = cropPoints
        val bitmap = bitmap
        val w = bitmap.width
        val h = bitmap.height
        val points = mutableListOf<PointF>()
        cropPoints.forEach {
            points.add(PointF(1.0f * it.x / w, 1.0f * it.y / h))
        }
        return points
    }

    /** 私有的设置裁切模式 */
    @JvmName("applyCropMode")
    private fun setCropMode(mode: CropMode) {
        cropMode = mode
        onCropModeChange?.invoke(mode)
        // isCropAll is true only in FULL mode. The new points are not computed here but by the
        // posted runnable.
        data.isCropAll = mode == CropMode.FULL
        data.taskTag = ""
        post(SetCropModeRunnable(this, mode))
    }

    override fun onDraw(canvas: Canvas) {
        // Exceptions from base drawing are printed and swallowed, so a failed frame does not crash
        // the view.
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDrawCropPoint(canvas: Canvas?) {
        if (!hideCropPoints) {
            super.onDrawCropPoint(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The && short-circuits, so while loading the base view never sees the event.
        val res = !loading && super.onTouchEvent(event)
        if (res) {
            if (event?.action != MotionEvent.ACTION_UP) {
                onTouchDown?.invoke()
            } else {
                // Finishing any handled gesture forces SMART mode and saves the normalized points.
                // Other handled actions, such as down and move, only call onTouchDown.
                cropMode = CropMode.SMART
                onCropModeChange?.invoke(cropMode)
                data.isCropAll = cropMode == CropMode.FULL
                onTouchUp?.invoke()
                data.points = getCropPointF()
                data.taskTag = ""
            }
        }
        return res
    }

    override fun setCropPoints(cropPoints: Array<Point>?) {
        super.setCropPoints(cropPoints)
        // Every point assignment, including those from the suspend methods, also writes normalized
        // points into data, so data must already be set.
        data.points = getCropPointF()
    }

    /** 数据 */
    private lateinit var data: RCOcrResultBean

    fun setData(data: RCOcrResultBean) {
        this.data = data
        post(SetDataTask(this, data, true))
    }

    /** 修改过滤 */
    fun setFilter(filter: RCFilter) {
        data.filter = filter
        data.taskTag = ""
        post(SetDataTask(this, data, false))
    }

    /** 取消任务 */
    fun cancelJob(job: Job?) {
        try {
            // The job is cancelled with a CancellationException, and any error while cancelling is
            // printed.
            job?.cancel(CancellationException("取消"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 向左旋转 */
    fun rotateLeft() {
        post(RotateTask(this, -90))
    }

    /** 向右旋转 */
    fun rotateRight() {
        post(RotateTask(this, 90))
    }

    /** 切换裁切模式 */
    fun toggleCropMode(): CropMode {
        // Only two modes exist, so each call flips between them.
        cropMode = when (cropMode) {
            CropMode.FULL -> CropMode.SMART
            CropMode.SMART -> CropMode.FULL
        }
        setCropMode(cropMode)
        return cropMode
    }

    /** 后台处理滤镜和点位 */
    suspend fun handlerFilterAndPoints(data: RCOcrResultBean, handlerPoints: Boolean) {
        try {
            val file = data.originalFile
            // The image is rebuilt each time from the original file: it is loaded, filtered, then
            // rotated by the stored angle. Filter and rotation therefore always start from the
            // untouched source.
            val bitmap = BitmapUtils.getBitmapFromPath(file)
            val filtered = BitmapUtils.filterBitmap(data.filter, bitmap)
            val old = BitmapUtils.rotateBitmap(filtered, data.rotate)
            setImageBitmap(old)

            // For a filter-only change it stops here and keeps the current crop points.
            if (!handlerPoints) return

            val cropPoints = BitmapUtils.getCropPoints(
                old, data.isCropAll, data.points, true
            )
            setCropPoints(cropPoints)
            // The mode is restored from the saved isCropAll flag.
            cropMode = if (data.isCropAll) CropMode.FULL else CropMode.SMART
            onCropModeChange?.invoke(cropMode)
        } catch (e: Throwable) {
            // Any Throwable is logged here and not rethrown.
            Log.e("SmartCropImageView", "setData1: ", e)
        }
    }

    /** 按裁切模式计算并设置裁切点位 */
    suspend fun setCropModeInBackground(mode: CropMode) {
        try {
            val old = bitmap
            // Points come from the current bitmap and the given mode, not from data.points.
            val cropPoints = BitmapUtils.getCropPoints(
                old, mode == CropMode.FULL, fix = true
            )
            setCropPoints(cropPoints)
        } catch (e: Throwable) {
            Log.e("SmartCropImageView", "setPath: ", e)
        }
    }

    /** 按指定角度旋转图片 */
    suspend fun rotateBitmapByDegree(degree: Int) {
        val it = bitmap ?: return
        // These are the dimensions before rotation, and the point mapping below uses them.
        val width = it.width
        val height = it.height
        val rotateBitmap = BitmapUtils.rotateBitmap(it, degree)
        setImageBitmap(rotateBitmap)
        val oldPointArray = cropPoints
        if (oldPointArray == null) {
            setFullImgCrop()
        } else {
            val newPoints = arrayOfNulls<Point>(4)
            oldPointArray.let { point ->
                if (degree > 0) {
                    // Clockwise: each point is changed in place from (x,y) to (height-y, x), and
                    // old slot i moves to slot i+1. On a 600x400 bitmap, (100,50) becomes
                    // (350,100).
                    for (i in 0 until 4) {
                        newPoints[(i + 1) % 4] = point[i]
                        point[i].apply {
                            //变换坐标
                            val tempy = x
                            x = height - y
                            y = tempy
                        }
                    }
                } else {
                    // Counter-clockwise: (x,y) becomes (y, width-x), and slot i takes old point
                    // i+1. On a 600-wide bitmap, (100,50) becomes (50,500).
                    for (i in 0 until 4) {
                        newPoints[i] = point[(i + 1) % 4]
                        point[(i + 1) % 4].apply {
                            val tempx = x
                            x = y
                            y = width - tempx
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                setCropPoints(newPoints as Array<Point>)
            }
        }
        // Angles accumulate modulo 360, so 270+90 gives 0. Kotlin's % keeps the sign, so a left
        // turn from 0 stores -90.
        data.rotate = (data.rotate + degree) % 360
        data.taskTag = ""
    }

    companion object {
        /**
         * 20 dp converted to pixels once, when the companion object is initialized.
         */
        var defaultPaddingPx = DimenUtils.dp2px(20F)
    }

    //协程任务
    @JvmField var detectJob: Job? = null
    @JvmField var animJob: Job? = null
    @JvmField var cropModeJob: Job? = null
}
