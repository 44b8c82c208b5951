/*
 * Shows image files as a grid of DragView children on a page whose height keeps the A4 proportion
 * of its width, with an optional rotated watermark tiled on top. setData builds one child and one
 * bounds-only BitmapFactory.Options per path, in the same order, then sets needsLayout and
 * requests layout. onSizeChanged records the size, and onLayout uses it with mode to fit each
 * image into its cell. onDrawForeground draws the watermark from the text fields, which init reads
 * from XML attributes and the setters change later.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize
import java.io.IOException

class PuzzlePageView(context: Context, attr: AttributeSet?, defStyle: Int) : ViewGroup(context, attr, defStyle) {
    interface OnItemClickListener {
        fun onItemClick(parent: ViewGroup, img: View)
    }


    /**
     * Gap in pixels around and between cells; a row of hNum cells has hNum + 1 gaps.
     */
    private val itemGap = 20
    var showWaterMark = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Kept by onSizeChanged for onLayout and the watermark loop, which read these instead of width
     * and height.
     */
    var viewWidth = 0
    var viewHeight = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    /**
     * Set only by setData; onLayout positions children only while it is true and then clears it,
     * so later layout passes leave children where they are.
     */
    var needsLayout = false
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (needsLayout) {
            // Example: viewWidth 1000 and hNum 2 give itemWidth (1000 - 3 * 20) / 2 = 470;
            // viewHeight 1400 and vNum 1 give itemHeight 1360.
            val itemWidth = (viewWidth - (mode.hNum + 1) * itemGap) / mode.hNum
            val itemHeight = (viewHeight - (mode.vNum + 1) * itemGap) / mode.vNum
            for (i in 0 until mode.vNum) {
                for (j in 0 until mode.hNum) {
                    // Row-major index into both the children and options, which setData keeps in
                    // step; a cell with no child or a null option is skipped.
                    val currIndex = i * mode.hNum + j
                    val v = getChildAt(currIndex)
                    if (v == null) continue
                    val option = options[currIndex]
                    option ?: continue
                    val imgWidth = option.outWidth
                    val imgHeight = option.outHeight
                    val ratio = imgWidth.toFloat() / imgHeight
                    var finalWidth: Float
                    var finalHeight: Float
                    // Fits the image inside the cell keeping its ratio: 800x400 in a 470x1360 cell
                    // gives 470x235, while 300x600 first gives 680x1360, exceeds the width and
                    // drops to 470x940.
                    if (imgWidth > imgHeight) {
                        finalWidth = itemWidth.toFloat()
                        finalHeight = finalWidth / ratio
                        if (finalHeight > itemHeight) {
                            finalHeight = itemHeight.toFloat()
                            finalWidth = finalHeight * ratio
                        }
                    } else {
                        finalHeight = itemHeight.toFloat()
                        finalWidth = finalHeight * ratio
                        if (finalWidth > itemWidth) {
                            finalWidth = itemWidth.toFloat()
                            finalHeight = finalWidth / ratio
                        }
                    }
                    // Skips earlier cells and gaps, then centers: for j 1, left is 470 + 2 * 20 +
                    // 0 = 510; a 235-high image in row 0 gets top 20 + (1360 - 235) / 2 = 582.5.
                    val l = (j * itemWidth + (1 + j) * itemGap + (itemWidth - finalWidth) / 2f)
                    val t = (i * itemHeight + (1 + i) * itemGap + (itemHeight - finalHeight) / 2f)
                    val r = (l + finalWidth).toInt()
                    val b = (t + finalHeight).toInt()
                    v.layout(l.toInt(), t.toInt(), r, b)
                }
            }
            needsLayout = false
        }


    }

    var data = arrayListOf<String>()
    /**
     * One entry per path in data, holding only the decoded width and height, or null when decoding
     * threw.
     */
    var options: ArrayList<BitmapFactory.Options?> = arrayListOf()

    /**
     * hNum and vNum set the columns and rows; either being zero makes the cell size division in
     * onLayout fail.
     */
    var mode = PuzzleLayout.Mode.Mode2x1
    var callBack: OnItemClickListener? = null
    fun setData(list: List<String>) {
        data.clear()
        options.clear()
        data.addAll(list)
        removeAllViews()
        // needsLayout is set only for a non-empty list; an empty list just removes the children.
        if (data.isNotEmpty()) {
            for (item in data) {
                val imgView = DragView(context, null)
                imgView.id = generateViewId()
                addView(imgView)

                // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
                // decoding pixels; Glide loads the actual image below.
                options.add(try {
                    val option = BitmapFactory.Options()
                    option.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(item, option)
                    option
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                })
                val decode = Glide.with(imgView).load(item).apply(RequestOptions())
                decode.into(imgView)
                imgView.onSafeClick {
                    // callBack is read when the click happens, so a listener set after setData
                    // still receives it.
                    callBack?.onItemClick(this, imgView)
                }

            }
            needsLayout = true

            requestLayout()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is ignored, so the height always follows the width.
        super.onMeasure(widthMeasureSpec, getNewHeightMeasureSpec(widthMeasureSpec))
    }

    private fun getNewHeightMeasureSpec(widthMeasureSpec: Int): Int {
        val wSize = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val targetRatio = RCPdfSize.A4
        // Height is the width times the A4 height-to-width ratio, truncated to whole pixels.
        val heightSize = (wSize * targetRatio.height / targetRatio.width).toInt()
        val measureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        return measureSpec

    }


    private val paint = run {
        val p = Paint()
        p.isAntiAlias = true
        p.isDither = true
        p.isFilterBitmap = true
        p
    }

    /**
     * Two-argument constructor used by XML inflation; passes 0 as the default style.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        // Draws only when the watermark is on, the text is non-empty, the size is non-zero and the
        // alpha lies within 1..255.
        if (showWaterMark && !TextUtils.isEmpty(text) && textSize != 0f && !(textAlpha <= 0 || textAlpha > 255)) {
            // Color goes before alpha because setting the color also replaces the paint's alpha.
            paint.color = textColor
            paint.alpha = textAlpha
            paint.textSize = textSize
            canvas.save()
            // Rotates around the canvas origin; save and restore keep the rotation from affecting
            // later drawing.
            canvas.rotate((-rotateAngle))
            val length = paint.measureText(text)
            // Each row starts at -2 * viewHeight * tan(angle) so rotated rows still reach the left
            // edge; at 30 degrees with viewHeight 1000 that is about -1155.
            var tan = Math.tan((rotateAngle / 180f * Math.PI))
            var i = 0
            var j = (-distanceY)
            // Rows are distanceY apart, from one spacing above the top to two spacings below the
            // height.
            while (j <= viewHeight + 2.0f * distanceY) {
                // odd rows start shifted by one text length
                var k: Double = (-viewHeight * tan * 2) + (i % 2) * length
                while (k < viewWidth) {
                    canvas.drawText(text, k.toFloat(), j, paint)
                    // Copies are two lengths apart, leaving a one-length gap that the odd-row
                    // shift fills, giving a checkerboard.
                    k += 2f * length
                }
                j += distanceY
                i++
            }
            canvas.restore()
        }
    }


    /**
     * Declared before init, so the attribute values assigned there are not overwritten by these
     * initializers.
     */
    @ColorInt
    private var textColor = Color.parseColor("#6b99b9")

    /**
     * 文字的alpha值[0,1]，再转成[0,255]，会需要
     */
    private var textAlpha = 0

    /**
     * 文字大小，px
     */
    private var textSize = 0f

    /**
     * 水印文字内容
     */
    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 文字垂直间隔，px
     */
    var distanceY = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 旋转角度
     */
    var rotateAngle = 0f

    /**
     * textSize is read in pixels with a 12sp default, textAlpha as a 0..1 fraction scaled to
     * 0..255 (default 0.3 gives 76), and distanceY as dp with a 50 default.
     */
    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.WaterMarkView, 0, 0)
        textSize = array.getDimensionPixelSize(R.styleable.WaterMarkView_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, this.resources.displayMetrics).toInt()).toFloat()
        textColor = array.getColor(R.styleable.WaterMarkView_textColor, Color.parseColor("#6b99b9"))
        textAlpha = (255 * array.getFloat(R.styleable.WaterMarkView_textAlpha, 0.3f)).toInt()
        text = array.getString(R.styleable.WaterMarkView_text).orEmpty()
        distanceY = array.getFloat(R.styleable.WaterMarkView_distanceY, 50f).dpToPx()
        rotateAngle = array.getFloat(R.styleable.WaterMarkView_angle, 30f)
        // The TypedArray has to be recycled once its values are read.
        array.recycle()
    }

    fun setText(@StringRes resId: Int) {
        text = resources.getString(resId)
    }

    /**
     * Takes a 0..1 fraction; 0.5 gives 127, and a value outside that range makes onDrawForeground
     * skip the watermark.
     */
    fun setTextAlpha(alpha: Float) {
        this.textAlpha = (255 * alpha).toInt()
        invalidate()
    }

    fun setTextColor(@ColorInt color: Int) {
        this.textColor = color
        invalidate()
    }

    /**
     * Takes dp, unlike the XML attribute, which is read in pixels.
     */
    fun setTextSize(textSize: Float) {
        this.textSize = textSize.dpToPx()
        invalidate()
    }

    fun Float.dpToPx(): Float = DimenUtils.dpToPx(this)

    /**
     * Sets all four values with a single invalidate, using the same alpha and dp conversions as
     * the separate setters.
     */
    fun setWaterMark(text: String, alpha: Float, textSize: Float, @ColorInt color: Int) {
        this.text = text
        this.textAlpha = (alpha * 255).toInt()
        this.textSize = textSize.dpToPx()
        this.textColor = color
        invalidate()
    }

}
