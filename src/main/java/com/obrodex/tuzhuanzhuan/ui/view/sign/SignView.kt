/*
 * Shows a signature bitmap that the user can drag, rotate and scale with one finger, drawing an
 * edit frame with a delete handle and a scale handle while editing. setData loads the bitmap from
 * the bean's path, derives the scale limits from the bitmap and view sizes, and then either places
 * the image near the bottom-right corner or restores a saved matrix. A single Matrix is the shared
 * state: onDraw projects the bitmap corners through it to draw the frame and rebuild the hit
 * rectangles, and onTouchEvent reads those rectangles and the matrix to choose between delete,
 * transform and translate. Every matrix change is copied back into the bean through saveMatrix,
 * and the hosting code hears about delete taps and edit toggles through SignOperationListener.
 */
package com.obrodex.tuzhuanzhuan.ui.view.sign

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.obrodex.tuzhuanzhuan.model.bean.RCSignBean
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.mobile.auth.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 描述：
 *      电子签名，可以旋转缩放移动
 *      有编辑和静止两种状态
 */
class SignView : AppCompatImageView {

    /**
     * Only the inflation constructors exist, and both run the init block, so the paint and hit
     * rectangles exist before any draw or touch.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        const val INITIAL_STATE = 0

    }

    /**
     * Stays null until setData runs; while it is null onDraw draws nothing and the inside-image
     * test never passes, so no drag can start.
     */
    private var bitmap: Bitmap? = null    //签名原图
    /**
     * Holds the path, the saved matrix values and the elevation, and saveMatrix and the inEdit
     * setter write back into it.
     */
    private var signBean: RCSignBean? = null
    /**
     * Rebuilt on every onDraw around the projected top-left corner, so hit tests always use the
     * position from the last frame drawn.
     */
    private lateinit var deleteRect: Rect    //删除图标的点击区域
    private lateinit var scaleRect: Rect    //缩放图标的点击区域
    /**
     * Copied from the icon pixel sizes in setData; until then they are zero and both hit
     * rectangles shrink to single points.
     */
    private var scaleWidth = 0
    private var scaleHeight = 0
    private var deleteWidth = 0
    private var deleteHeight = 0

    /* 手势相关 */
    private var translating = false     //是否在拖动

    private var lastTouchX = 0f
    private var lastTouchY = 0f     //上一次移动位置坐标

    /**
     * Compared on ACTION_UP: a drag that lasts under 100 ms counts as a tap and toggles edit mode.
     */
    private var downTime = 0L   //按下时间

    private var transforming = false    //是否在缩放旋转

    /**
     * Scale reference. For example, a 400x300 bitmap gives 250, so a finger 125 px from center
     * reads as scale 0.5.
     */
    private var halfDiagonal: Double = 0.0    //原始图片对角线一半的长度
    private var lastAngle = 0f  //手指旋转时的上一个角度
    private var lastDistance = 0f  //上一次手指位置距离中心点的距离

    /**
     * Pivot for rotation and scaling. It is fixed on ACTION_DOWN over the scale handle and kept
     * for the rest of that gesture.
     */
    private val center = PointF()  //缩放旋转的中心点

    /**
     * When false, onTouchEvent returns false and the delete tap is ignored, although the flags set
     * on ACTION_DOWN are still updated.
     */
    var canTouch = true     //能否进行手势

    /* 绘制相关 */
    private val matrix = Matrix()
    private lateinit var linePaint: Paint   //边框的画笔
    /**
     * Both limits are replaced in setData and are checked against getDistance divided by
     * halfDiagonal, not against the matrix scale itself.
     */
    private  var minScale = 0.5f    //最小缩放比例（根据图片大小计算而来）
    private var maxScale = 1.2f     //最大缩放比率（根据图片大小计算而来）
    /**
     * Used only for a first placement, when the bean has no saved matrix.
     */
    private var initialScale = 0.3f //起始缩放尺寸

    private var deleteIcon: Bitmap? = null //删除图标
    private var scaleIcon: Bitmap? = null //缩放图标
    var inEdit = false  //是否在编辑状态，要显示编辑边框
        set(inEdit) {
            // Entering edit mode takes the elevation from the provider, or 1 when there is none,
            // and stores it in the bean. Leaving edit mode only invalidates, so the frame and
            // handles vanish on the next draw.
            field = inEdit
            //进入编辑状态时改变elevation
            if (inEdit) {
                //需要获取elevation值
                elevation = elvProvider?.getAdjustElevation() ?: 1f
                signBean?.elf = elevation
            } else {
                invalidate()
            }
        }

    private var viewWidth = 0   //控件自身的宽度
    private var viewHeight = 0  //控件自身的高度
    /**
     * Asked for an elevation each time edit mode is entered.
     */
    var elvProvider: ElevationProvider? = null
    var operationListener: SignOperationListener? = null


    /**
     * Runs after the constructor delegation, so resources are available for the paint colour.
     */
    init {
        init()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (bitmap != null) {
            //求图片四个点的坐标
            val values = FloatArray(9)
            // Corners come from applying the first two matrix rows to (0,0), (w,0), (0,h) and
            // (w,h). The perspective row is ignored, which holds for the rotate, scale and
            // translate calls made here.
            matrix.getValues(values)
            //矩阵：
            // | values[0]*x + values[1]*y + values[2] |
            // | values[3]*x + values[4]*y + values[5] |
            // | values[6]*x + values[7]*y + values[8] |

            //左上角
            val x0 = values[0] * 0 + values[1] * 0 + values[2]
            val y0 = values[3] * 0 + values[4] * 0 + values[5]

            //右上角
            val x1 = values[0] * bitmap!!.width + values[1] * 0 + values[2]
            val y1 = values[3] * bitmap!!.width + values[4] * 0 + values[5]

            //左下角
            val x2 = values[0] * 0 + values[1] * bitmap!!.height + values[2]
            val y2 = values[3] * 0 + values[4] * bitmap!!.height + values[5]

            //右下角
            val x3 = values[0] * bitmap!!.width + values[1] * bitmap!!.height + values[2]
            val y3 = values[3] * bitmap!!.width + values[4] * bitmap!!.height + values[5]

            //0 - 1:   左上 - 右上
            //0 - 2    左上 - 左下
            //1 - 3：  右上 - 右下
            //2 - 3：  左下 - 右下
            canvas.save()
            // The image is always drawn. The handles and frame below appear only in edit mode, but
            // both hit rectangles are still updated so touch tests follow the image.
            canvas.drawBitmap(bitmap!!, matrix, null)

            //左上角删除图标矩形区域
            deleteRect.left = (x0 - (deleteWidth / 2)).toInt()
            // The delete rectangle is centred on the top-left corner. Icon sizes use integer
            // halving, so a 45 px icon gives 22 px on each side.
            deleteRect.right = (x0 + (deleteWidth / 2)).toInt()
            deleteRect.top = (y0 - (deleteHeight / 2)).toInt()
            deleteRect.bottom = (y0 + (deleteHeight / 2)).toInt()

            // The scale rectangle is centred on the bottom-right corner (x3, y3).
            scaleRect.left = (x3 - (scaleWidth / 2)).toInt()
            scaleRect.right = (x3 + (scaleWidth / 2)).toInt()
            scaleRect.top = (y3 - (scaleHeight / 2)).toInt()
            scaleRect.bottom = (y3 + (scaleHeight / 2)).toInt()

            if (inEdit) {
                //编辑态
                //绘制编辑边框
                canvas.drawLine(x0.toFloat(), y0.toFloat(), x1.toFloat(), y1.toFloat(), linePaint)
                canvas.drawLine(x1.toFloat(), y1.toFloat(), x3.toFloat(), y3.toFloat(), linePaint)
                canvas.drawLine(x2.toFloat(), y2.toFloat(), x3.toFloat(), y3.toFloat(), linePaint)
                canvas.drawLine(x2.toFloat(), y2.toFloat(), x0.toFloat(), y0.toFloat(), linePaint)
                //绘制左上角删除图标
                canvas.drawBitmap(deleteIcon!!, null, deleteRect, null)
                canvas.drawBitmap(scaleIcon!!, null, scaleRect, null)
            }
            canvas.restore()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stays false when a down touch hits no handle and falls outside the image, so the view
        // gives up the gesture.
        var result = false
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()

                //检查删除图标区域
                val left = deleteRect.left
                val right = deleteRect.right
                val top = deleteRect.top
                val bottom = deleteRect.bottom
                // Checked first, so a touch where the delete and scale areas overlap counts as a
                // delete. Only this branch requires inEdit and canTouch.
                if (inEdit && canTouch && event.getX(0) >= left && event.getX(0) <= right && event.getY(0) >= top && event.getY(0) <= bottom) {
                    //点击删除
                    operationListener?.onTap()
                    result = true
                } else if (isOnScaleHandle(event)) {
                    //在缩放旋转范围内
                    transforming = true
                    // isOnScaleHandle does not check inEdit, so a transform can begin outside edit
                    // mode, but ACTION_MOVE ignores it unless inEdit is true.
                    lastAngle = getAngle(event)
                    //求中心点坐标
                    val values = FloatArray(9)
                    matrix.getValues(values)

                    //矩阵：
                    // | values[0]*x + values[1]*y + values[2] |
                    // | values[3]*x + values[4]*y + values[5] |
                    // | values[6]*x + values[7]*y + values[8] |

                    //左上角
                    val x0 = values[0] * 0 + values[1] * 0 + values[2]
                    val y0 = values[3] * 0 + values[4] * 0 + values[5]

                    //设置中心点坐标：触点与左上角的中点
                    val x = event.getX(0) + x0
                    val y = event.getY(0) + y0
                    // PointF.set(x, y) is called through Kotlin's index-operator form. The pivot
                    // is the midpoint of the touch and the top-left corner; for example, a touch
                    // at (500,400) with the corner at (100,100) gives (300,250).
                    center[x / 2] = y / 2
                    // Baseline for the ratio that turns finger distance into a scale step on the
                    // next move.
                    lastDistance = getDistance(event)
                    result = true
                } else {
                    //检查是否在图片内，移动时使用
                    var inImage = false
                    //位移参数值
                    val values = FloatArray(9)
                    matrix.getValues(values)

                    // Inside test: joining the touch point to the four corners makes four
                    // triangles whose areas, found with Heron's formula, add up to the rectangle's
                    // area only when the point is inside. Outside points give a larger sum.
                    if (bitmap != null) {
                        //左上角
                        val x0 = values[0] * 0 + values[1] * 0 + values[2]
                        val y0 = values[3] * 0 + values[4] * 0 + values[5]

                        //右上角
                        val x1 = values[0] * bitmap!!.getWidth() + values[1] * 0 + values[2]
                        val y1 = values[3] * bitmap!!.getWidth() + values[4] * 0 + values[5]

                        //左下角
                        val x2 = values[0] * 0 + values[1] * bitmap!!.getHeight() + values[2]
                        val y2 = values[3] * 0 + values[4] * bitmap!!.getHeight() + values[5]

                        //右下角
                        val x3 = values[0] * bitmap!!.getWidth() + values[1] * bitmap!!.getHeight() + values[2]
                        val y3 = values[3] * bitmap!!.getWidth() + values[4] * bitmap!!.getHeight() + values[5]

                        //四个角点：nw,ne,se,sw
                        val trianglesX = floatArrayOf(x0, x1, x3, x2)
                        // The corners are listed in ring order (top-left, top-right, bottom-right,
                        // bottom-left), so consecutive pairs form the four sides.
                        val trianglesY = floatArrayOf(y0, y1, y3, y2)

                        //点按坐标
                        val x = event.getX(0)
                        val y = event.getY(0)

                        //通过海伦公式计算面积
                        //计算三边长度
                        //根据a,b顶点计算边长
                        var edgeX = trianglesX[0] - trianglesX[1]
                        var edgeY = trianglesY[0] - trianglesY[1]
                        val edge0 = Math.hypot(edgeX.toDouble(), edgeY.toDouble())

                        edgeX = trianglesX[1] - trianglesX[2]
                        edgeY = trianglesY[1] - trianglesY[2]
                        val edge1 = Math.hypot(edgeX.toDouble(), edgeY.toDouble())

                        edgeX = trianglesX[3] - trianglesX[2]
                        edgeY = trianglesY[3] - trianglesY[2]
                        val edge2 = Math.hypot(edgeX.toDouble(), edgeY.toDouble())

                        edgeX = trianglesX[0] - trianglesX[3]
                        edgeY = trianglesY[0] - trianglesY[3]
                        val edge3 = Math.hypot(edgeX.toDouble(), edgeY.toDouble())

                        //内部点
                        edgeX = x - trianglesX[0]
                        edgeY = y - trianglesY[0]
                        val edgeInner0 = Math.hypot(edgeX.toDouble(), edgeY.toDouble())

                        edgeX = x - trianglesX[1]
                        edgeY = y - trianglesY[1]
                        val edgeInner1 = Math.hypot(edgeX.toDouble(), edgeY.toDouble())

                        edgeX = x - trianglesX[2]
                        edgeY = y - trianglesY[2]
                        val edgeInner2 = Math.hypot(edgeX.toDouble(), edgeY.toDouble())

                        edgeX = x - trianglesX[3]
                        edgeY = y - trianglesY[3]
                        val edgeInner3 = Math.hypot(edgeX.toDouble(), edgeY.toDouble())

                        //海伦公式半周长
                        val p0 = (edge0 + edgeInner0 + edgeInner1) / 2
                        val p1 = (edge1 + edgeInner1 + edgeInner2) / 2
                        val p2 = (edge2 + edgeInner2 + edgeInner3) / 2
                        val p3 = (edge3 + edgeInner3 + edgeInner0) / 2

                        //海伦公式面积
                        var area = Math.sqrt(p0 * (p0 - edge0) * (p0 - edgeInner0) * (p0 - edgeInner1))
                        // The sum is compared with edge0 times edge1, the two adjacent sides,
                        // allowing a tolerance under 0.5 square pixels.
                        area += Math.sqrt(p1 * (p1 - edge1) * (p1 - edgeInner1) * (p1 - edgeInner2))
                        area += Math.sqrt(p2 * (p2 - edge2) * (p2 - edgeInner2) * (p2 - edgeInner3))
                        area += Math.sqrt(p3 * (p3 - edge3) * (p3 - edgeInner3) * (p3 - edgeInner0))

                        //判断面积是否一致
                        val s = edge0 * edge1

                        //判断在内部
                        inImage = Math.abs(s - area) < 0.5
                    }
                    // Only touches inside the image start a drag, and the start point is kept as
                    // the baseline for move deltas.
                    if (inImage) {
                        translating = true
                        lastTouchX = event.getX(0)
                        lastTouchY = event.getY(0)
                        result = true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (inEdit) {
                    if (transforming) {
                        //旋转
                        matrix.postRotate(2 * (getAngle(event) - lastAngle), center.x, center.y)
                        lastAngle = getAngle(event)

                        //缩放
                        var scale = getDistance(event) / lastDistance
                        // The distance ratio approximates the current scale because the finger
                        // starts on the bottom-right corner, half a diagonal from the pivot.
                        // Shrinking stops at minScale and growing stops at maxScale.
                        if (getDistance(event) / halfDiagonal <= minScale && scale < 1 ||
                            getDistance(event) / halfDiagonal >= maxScale && scale > 1) {
                            //手势越过最大或者最小缩放范围，取消缩放
                            if (!isOnScaleHandle(event)) {
                                //手指已不在缩放区域，停止缩放旋转
                                transforming = false
                            }
                            // When the limit is hit, scaling is skipped and lastDistance is kept,
                            // so scaling resumes only once the finger moves back inside the range.
                            scale = 1.0f
                        } else {
                            //图片未越界，更新上一次手指距离图片中心坐标
                            lastDistance = getDistance(event)
                        }
                        matrix.postScale(scale, scale, center.x, center.y)
                        // Saved after every step, so a later setData with the same bean restores
                        // this exact placement.
                        saveMatrix()
                        invalidate()
                    } else if (translating) {
                        //移动
                        val currentX = event.getX(0)
                        val currentY = event.getY(0)
                        val dx = currentX - lastTouchX
                        // Deltas are measured from the last applied point, not from the down
                        // point.
                        val dy = currentY - lastTouchY

                        //检查边界
                        if (currentX > (deleteWidth / 2).toFloat() && currentX <= (viewWidth - deleteWidth / 2) &&
                            currentY > (deleteWidth / 2).toFloat() && currentY <= (viewHeight - deleteWidth / 2)) {
                            // This runs only while the finger stays more than half the delete
                            // icon's width from every edge, using that width on both axes. Outside
                            // that band lastTouch is not advanced, so the next move inside the
                            // band applies the whole offset at once.
                            matrix.postTranslate(dx, dy)
                            lastTouchX = currentX
                            lastTouchY = currentY
                            saveMatrix()
                            invalidate()
                        }
                    }
                    // Moves are consumed only in edit mode; outside it result stays false.
                    result = true
                }
            }
            MotionEvent.ACTION_UP -> {
                //短按切换编辑状态
                if (System.currentTimeMillis() - downTime < 100 && translating) {
                    // Only a short touch that started inside the image toggles edit mode. A touch
                    // on the delete or scale handle never sets translating.
                    inEdit = !inEdit
                    operationListener?.onEditChanged(inEdit)
                    invalidate()
                }
                // Both flags are cleared, so the next gesture must start again with ACTION_DOWN.
                transforming = false
                translating = false
                result = true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture ends the same way as a lift but never toggles edit mode.
                transforming = false
                translating = false
                result = true
            }
            else -> {
                result = true
            }
        }
        // With canTouch false, every event is reported as unhandled, including ACTION_DOWN, so the
        // rest of that gesture is not delivered here.
        return result && canTouch
    }

    /**
     * 设置数据
     */
    fun setData(signBean: RCSignBean) {
        // Posting defers the work to the view's message queue, so width and height are read after
        // the call rather than during it.
        post {
            GlobalScope.launch(Dispatchers.Main) {
                this@SignView.signBean = signBean
                val path = signBean.path
                // The result is used without a null check below, so the path must give a bitmap.
                val bitmap = BitmapUtils.getBitmapFromPath(path)
                // The view size is captured once here. It sets the scale limits and the drag
                // bounds until the next setData.
                viewWidth = width
                viewHeight = height
                // Clearing the matrix first means a first placement starts from identity and a
                // restore fully overwrites the old state.
                matrix.reset()
                this@SignView.bitmap = bitmap

                //根据图片尺寸确定缩放范围
                //对角线一半的长度
                halfDiagonal = Math.hypot(bitmap.width.toDouble(), bitmap.height.toDouble()) / 2

                // 自适应计算minScale和maxScale
                if (bitmap.width >= bitmap.height) {
                    // 横屏的情况
                    minScale = if (bitmap.width < viewWidth / 8) 1f else (viewWidth / 8) * 1f / bitmap.width

                    // The longer side is compared with an eighth and with the whole of the view
                    // width. For example, a 600x200 bitmap in a 1080 px view gives minScale
                    // 135/600 = 0.225 and maxScale 1080/600 = 1.8.
                    maxScale = if (bitmap.width > viewWidth) 1f else (viewWidth) * 1f / bitmap.width
                } else {
                    // 竖屏的情况
                    minScale = if (bitmap.height < viewWidth / 8) 1f else (viewWidth / 8) * 1f / bitmap.height

                    // Portrait bitmaps use their height, but still against viewWidth, so the
                    // limits follow the view's width in both branches.
                    maxScale = if (bitmap.height > viewWidth) 1f else (viewWidth) * 1f / bitmap.height
                }

                // Icons are decoded again on every setData, and their pixel sizes become the
                // handle sizes.
                deleteIcon = BitmapFactory.decodeResource(resources, R.drawable.operation_delete)
                scaleIcon = BitmapFactory.decodeResource(resources, R.drawable.operation_scale)
                deleteIcon?.let {
                    deleteWidth = (it.width * 1.0f).toInt()
                    deleteHeight = (it.height * 1.0f).toInt()
                }
                scaleIcon?.let {
                    scaleWidth = (it.width * 1.0f).toInt()
                    scaleHeight = (it.height * 1.0f).toInt()
                }

                // A null matrix in the bean marks a first placement, and a saved one is restored
                // unchanged.
                if (signBean.floatArray == null) {
                    //首次进入
                    //将图片放在控件右下角
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height

                    val c = initialScale
                    //中心放大缩放系数
                    matrix.postScale(c, c, bitmapWidth / 2.toFloat(), bitmapHeight / 2.toFloat())
                    // Scaling about the bitmap centre leaves its right edge at w/2 plus c times
                    // w/2, and this offset moves that edge to the view's right edge. For example,
                    // w = 600, c = 0.3 and viewWidth = 1080 give 690, putting the right edge at
                    // 1080, and the 40 px pull below leaves it at 1040.
                    val translateX = viewWidth - c * bitmapWidth / 2 - bitmapWidth / 2f
                    val translateY = viewHeight - c * bitmapHeight / 2 - bitmapHeight / 2f
                    //向左上移动一点
                    matrix.postTranslate(translateX - 40, translateY - 40)

                    // The first placement is saved at once, so re-entering restores it instead of
                    // placing the image again.
                    saveMatrix()
                } else {
                    //重复进入
                    matrix.setValues(signBean.floatArray)
                }
                // The view is shown only once the bitmap and matrix are ready.
                visibility = View.VISIBLE
                invalidate()
            }
        }
    }

    /**
     * 是否在缩放区域：扩大20像素
     * @param event 手指事件
     * @return true在缩放区域
     */
    private fun isOnScaleHandle(event: MotionEvent): Boolean {
        // The scale rectangle is widened by 20 px on every side, so a 48 px icon gives an 88 px
        // target.
        val left = scaleRect.left - 20
        val top = scaleRect.top - 20
        val right = scaleRect.right + 20
        val bottom = scaleRect.bottom + 20
        return event.getX(0) >= left && event.getX(0) <= right && event.getY(0) >= top && event.getY(0) <= bottom
    }

    private fun init() {
        // Both rectangles must exist before the first draw or touch, since they are lateinit.
        deleteRect = Rect()
        scaleRect = Rect()
        linePaint = Paint().apply {
            // The frame is a 2 px stroke in the primary colour. onDraw draws it as four lines
            // between the projected corners.
            color = resources.getColor(R.color.colorPrimary)
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }
    }

    /**
     * 保存当前的变换矩阵
     */
    private fun saveMatrix() {
        // Writes a fresh nine-value array into the bean, and does nothing while no bean is set.
        signBean?.apply {
            val f = FloatArray(9)
            matrix.getValues(f)
            floatArray = f
        }
    }

    /**
     * 获取当前手指触点与图片左上角所形成的与x轴正方向的夹角
     * @param event 手指事件
     * @return 夹角度数
     */
    private fun getAngle(event: MotionEvent): Float {
        //求左上角坐标
        val values = FloatArray(9)
        matrix.getValues(values)

        //矩阵：
        // | values[0]*x + values[1]*y + values[2] |
        // | values[3]*x + values[4]*y + values[5] |
        // | values[6]*x + values[7]*y + values[8] |

        val x0 = values[0] * 0 + values[1] * 0 + values[2]
        val y0 = values[3] * 0 + values[4] * 0 + values[5]
        val currentY = event.getY(0) - y0
        val currentX = event.getX(0) - x0
        // The result is in degrees between -180 and 180, measured from the image's current
        // top-left corner.
        return Math.toDegrees(Math.atan2(currentY.toDouble(), currentX.toDouble())).toFloat()
    }

    /**
     * 获取当前手指触点与图片中心点的距离
     * @param event 手指事件
     * @return 距离
     */
    private fun getDistance(event: MotionEvent): Float {
        // Measures from the pivot fixed on ACTION_DOWN, not from the image's current centre.
        val currentX = event.getX(0)
        val currentY = event.getY(0)
        val x = Math.hypot((currentX - center.x).toDouble(), (currentY - center.y).toDouble())
        return x.toFloat()
    }

    /**
     * 签名操作回调
     */
    interface SignOperationListener {
        /**
         * 点击删除图标
         */
        fun onTap()

        /**
         * 编辑状态改变
         */
        fun onEditChanged(inEdit: Boolean)
    }

    /**
     * 提供编辑状态下的elevation
     */
    interface ElevationProvider {
        /**
         * Read each time edit mode is entered. Its value also goes into the bean's elf field.
         */
        fun getAdjustElevation(): Float
    }
}
