/*
 * Lays out a vertical stack of A4-proportioned page views and splits the data strings across them,
 * with as many items per page as the current grid mode allows. Setting data or mode rebuilds every
 * page through buildPages. onMeasure derives the page height from the width, and onLayout stacks
 * the pages while needsLayout is set. Tapping an item inside a page lifts it into this layout as
 * draggedView and stops the parent from scrolling. Touching the background, or tapping outside the
 * item's delete icon, calls dropDraggedView, which reparents the item onto the nearest page.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.hd.trans.R
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TransformTouchListener
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize
import kotlin.math.abs

/**
 * 拼图
 */
class PuzzleLayout @JvmOverloads constructor(context: Context, attr: AttributeSet?, defStyle: Int = 0) : ViewGroup(context, attr, defStyle), View.OnTouchListener {

    /**
     * The single item currently lifted out of a page and parented to this layout, or null when
     * nothing is being moved.
     */
    private var draggedView: View? = null
    /**
     * onLayout repositions children only while this is true and then clears it, so later layout
     * passes leave lifted or dropped items where the drag code placed them.
     */
    var needsLayout = false

    /**
     * Height of one page in pixels, computed in onMeasure and read by onLayout.
     */
    private var pageHeight = 0
    var pageCount = 0

    /**
     * Set by the transform listener's onTransform and never reset in this class.
     */
    var dragEnded = false

    var showWaterMark: Boolean = false

    var mode = Mode.Mode2x1
        set(value) {
            field = value

            // Dropping first clears draggedView before every view is removed and the pages are
            // rebuilt for the new grid.
            dropDraggedView()

            needsLayout = true
            removeAllViews()
            allPageViews.clear()
            waterMarkViews.clear()
            buildPages()
        }
    var data = arrayListOf<String>()

    private val allPageViews = arrayListOf<PuzzlePageView>()
    private val waterMarkViews = arrayListOf<WaterMarkView>()
    /**
     * Pixel gap around each page, used both horizontally and vertically.
     */
    private val margin = 46

    // 获取非空白页
    val pageViews: List<PuzzlePageView>
        get() {
            // Pages whose items were all moved out or deleted are left out.
            return allPageViews.filter {
                it.childCount > 0
            }
        }

    init {
        setOnTouchListener(this)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (needsLayout) {
            needsLayout = false

            // Each child fills the width minus both margins. Child i starts at margin + (margin +
            // height) * i, so with height 1000, child 2 starts at 46 + 1046 * 2 = 2138.
            val width = measuredWidth - margin * 2
            val height = pageHeight
            // The range includes childCount, so the last step gets null from getChildAt and is
            // skipped.
            for (i in 0..childCount) {
                val view = getChildAt(i) ?: continue

                val left = margin
                val top = margin + (margin + height) * i
                view.layout(left, top, left + width, top + height)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pageHeight = (View.MeasureSpec.getSize(widthMeasureSpec).toFloat() * RCPdfSize.A4.height / RCPdfSize.A4.width).toInt()
        this.pageHeight = pageHeight

        // Total height covers every page plus a margin above each one and one below the last: 3
        // pages of 1000 give 46 * 4 + 3000 = 3184.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(margin * (pageCount + 1) + pageHeight * pageCount, View.MeasureSpec.EXACTLY))
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Casts the parent to CustomScrollView, so the layout must sit directly inside one.
        // Returning true consumes the touch.
        dropDraggedView()

        // 恢复滚动
        (parent as CustomScrollView).canScroll = true
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setData(list: List<String>) {
        // Every page is discarded and rebuilt from the new list.
        needsLayout = true
        removeAllViews()
        allPageViews.clear()
        waterMarkViews.clear()
        this.data.clear()
        this.data.addAll(list)
        buildPages()
    }

    fun setWatermarkAlpha(alpha: Float) {
        // Empty pages receive the setting too.
        allPageViews.forEach {
            it.setTextAlpha(alpha)
        }
    }

    fun setWatermarkText(text: String) {
        allPageViews.forEach {
            it.text = text
        }
    }

    fun setWatermarkTextColor(color: Int) {
        allPageViews.forEach {
            it.setTextColor(color)
        }
    }

    fun setWatermarkTextSize(textSize: Float) {
        allPageViews.forEach {
            it.setTextSize(textSize)
        }
    }

    /**
     * Pages are stacked in the order they are added, because onLayout places children by index.
     */
    fun addPageView(view: PuzzlePageView) {
        this.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        view.setBackgroundColor(resources.getColor(R.color.white))

        view.setWaterMark(AppPreferences.waterMarkText, AppPreferences.waterMarkAlpha, AppPreferences.waterMarkTextSize, AppPreferences.waterMarkTextColor)
        allPageViews.add(view)
    }

    /**
     * 拖进选定区域
     */
    fun dropDraggedView() {
        // A local copy lets the compiler smart-cast the nullable property.
        val draggedView = draggedView
        if (draggedView != null && this.draggedView != null) {
            // The item's vertical centre uses y, which includes translation, while each page
            // centre uses top. The smallest distance wins, and ties keep the earlier page. For
            // example, with page centres 500 and 1546 and an item centre of 1100, the distances
            // are 600 and 446, so the second page is chosen.
            val dropY = draggedView.y + (draggedView.bottom - draggedView.top) / 2
            var dropTarget: PuzzlePageView? = null
            // -1 means no page has been compared yet.
            var minDistanceY = -1
            allPageViews.forEach {
                val pageY = it.top + (it.bottom - it.top) / 2
                val distance = abs(pageY - dropY).toInt()
                if (minDistanceY == -1 || distance < minDistanceY) {
                    dropTarget = it
                    minDistanceY = distance
                }
            }

            if (dropTarget != null) {
                val area = dropTarget!!
                // Converts the item's bounds from this layout's coordinates into the target page's
                // coordinates, so it stays in the same visual spot after reparenting.
                val rect = Rect()
                rect.left = draggedView.left - area.left
                rect.right = draggedView.right - area.left
                rect.top = draggedView.top - area.top
                rect.bottom = draggedView.bottom - area.top
                removeView(draggedView)
                // Removes the drag handler. From then on a click routes through the page's
                // callBack, which can lift the item again.
                draggedView.setOnTouchListener(null)
                area.addView(draggedView)
                (draggedView as DragView).apply {
                    this.setEdit(false)
                    this.canDelete = true
                    this.invalidate()
                }
                draggedView.onSafeClick {
                    area.callBack?.onItemClick(area, draggedView)
                }
                draggedView.layout(rect.left, rect.top, rect.right, rect.bottom)

                // draggedView is cleared only when a target exists. With no pages, the item stays
                // lifted.
                this@PuzzleLayout.draggedView = null
            }
        }
    }

    fun hasMorePages(): Boolean {
        return data.isNotEmpty() && pageCount < data.size
    }

    fun createPageView(): PuzzlePageView {
        val pageView = PuzzlePageView(context, null)

        pageView.mode = mode
        pageView.showWaterMark = showWaterMark
        pageView.callBack = object : PuzzlePageView.OnItemClickListener {
            override fun onItemClick(p: ViewGroup, v: View) {
                // Clearing the click listener keeps a lifted item from being lifted again. Its
                // page-local bounds are shifted by the page's left and top into this layout's
                // coordinates.
                v.setOnClickListener(null)

                val left = v.left
                val top = v.top
                val width = v.width
                val height = v.height

                p.removeView(v)
                var globalX = p.left + left
                var globaly = p.top + top
                addView(v)
                (v as DragView).apply {
                    this.setEdit(true)
                    // Deletion is offered only while at least one page still holds an item.
                    this.canDelete = pageViews.isNotEmpty()
                    this.invalidate()
                }

                v.layout(globalX, globaly, globalX + width, globaly + height)

                val listener = TransformTouchListener()
                listener.listener = object : TransformTouchListener.TransformListener {
                    override fun onTap(view: View, event: MotionEvent) {
                        when {
                            (view as DragView).canDelete && (view.iconRect.left <= event.getX(0) && event.getX(0) <= view.iconRect.right && event.getY(0) >= view.iconRect.top && event.getY(0) <= view.iconRect.bottom) -> {
                                val dialog = ConfirmDialog2(context, com.obrodex.tuzhuanzhuan.R.string.delete_image_ask, R.string.cancel, com.obrodex.tuzhuanzhuan.R.string.dialog_ok)
                                dialog.onCancel = {
                                    dialog.dismiss()
                                }
                                dialog.onConfirm = {
                                    SensorsHelper.instance.trackClick("拼图", name = "删除图片")
                                    dialog.dismiss()
                                    draggedView = null
                                    this@PuzzleLayout.removeView(view)
                                }
                                dialog.show()
                            }
                            else -> {
                                dropDraggedView()
                            }
                        }
                    }

                    override fun onTransform() {
                        dragEnded = true
                    }
                }
                v.setOnTouchListener(listener)
                // Drops any previously lifted item first, so only one item is lifted at a time.
                if (draggedView != null) {
                    dropDraggedView()
                }
                draggedView = v
                // 停止滚动
                (parent as CustomScrollView).canScroll = false
            }
        }

        return pageView
    }

    fun updateWaterMarks() {
        // Preferences are re-read only when showing. Hiding just toggles the flag on every page.
        if (showWaterMark) {
            allPageViews.forEach {
                it.setWaterMark(AppPreferences.waterMarkText, AppPreferences.waterMarkAlpha, AppPreferences.waterMarkTextSize, AppPreferences.waterMarkTextColor)

                it.showWaterMark = true
                it.invalidate()
            }
        } else {
            allPageViews.forEach {
                it.showWaterMark = false
                it.invalidate()
            }
        }
    }

    private fun buildPages() {
        pageCount = 0
        if (data.isNotEmpty()) {
            // For example, 7 items in Mode2x2 give 4 slots per page: 7 / 4 = 1, and the remainder
            // of 3 adds a second page, which gets subList(4, 7).
            val itemCount = mode.vNum * mode.hNum
            pageCount = data.size / itemCount
            if (data.size % itemCount > 0) {
                pageCount++
            }

            for (i in 0 until pageCount) {
                val pageView = createPageView()

                addPageView(pageView)
                val left = i * itemCount
                var to = left + itemCount

                if (left > this.data.size) break
                // The final page receives only the leftover items.
                if (to > this.data.size) to = this.data.size
                val data = this.data.subList(left, to)
                pageView.setData(data)
            }
            invalidate()
        }
    }

    /**
     * vNum times hNum is the number of items per page. title and icon are carried with each mode.
     */
    enum class Mode(vNum: Int, hNum: Int, title: String, icon: Int) {
        Mode2x1(vNum = 2, hNum = 1, title = "2x1", icon = com.obrodex.tuzhuanzhuan.R.mipmap.puzzle21),
        Mode1x2(vNum = 1, hNum = 2, title = "1x2", icon = com.obrodex.tuzhuanzhuan.R.mipmap.puzzle12),
        Mode2x2(vNum = 2, hNum = 2, title = "2x2", icon = com.obrodex.tuzhuanzhuan.R.mipmap.puzzle22),
        Mode2x3(vNum = 2, hNum = 3, title = "2x3", icon = com.obrodex.tuzhuanzhuan.R.mipmap.puzzle23),
        Mode3x2(vNum = 3, hNum = 2, title = "3x2", icon = com.obrodex.tuzhuanzhuan.R.mipmap.puzzle32),
        Mode3x3(vNum = 3, hNum = 3, title = "3x3", icon = com.obrodex.tuzhuanzhuan.R.mipmap.puzzle33),
        Mode8x1(vNum = 8, hNum = 1, title = "8x1", icon = com.obrodex.tuzhuanzhuan.R.mipmap.puzzle18);

        val vNum = vNum
        val hNum = hNum
        val title = title
        val icon = icon
    }
}
