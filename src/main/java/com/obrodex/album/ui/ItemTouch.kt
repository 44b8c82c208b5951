/*
 * Lets a finger drag across a media grid to select or deselect a run of items. A sideways move
 * past the touch slop makes onInterceptTouchEvent claim the gesture, so RecyclerView sends later
 * events to onTouchEvent. There the first item touched fixes the operation, and each new item
 * reached is sent to the view model as a range from the previous one. Near the top or bottom edge
 * a runnable scrolls every frame until the finger leaves the edge. UP or CANCEL resets the drag.
 */
package com.obrodex.album.ui

import android.content.res.Resources
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.MediaListModel
import kotlin.math.abs

class ItemTouch(rv: RecyclerView,mMediaVm: MediaListModel): RecyclerView.OnItemTouchListener {
    var lastTouchY:Int = 0
    var lastTouchX:Int = 0
    var recyclerView = rv
    var mediaViewModel = mMediaVm
    /**
     * -1 means unset. touchPosition is the drag anchor, and lastUpdatePosition is the item last
     * sent to the view model.
     */
    var lastUpdatePosition = -1
    var touchPosition = -1
    var operation: OP = OP.NONE
    var touchSlop: Int = 0

    init {
        val scaledTouchSlop = ViewConfiguration.get(rv.context).scaledTouchSlop
        touchSlop = scaledTouchSlop
        val layoutManager = recyclerView.layoutManager
        // Fails unless the RecyclerView already has a GridLayoutManager.
        val gridLayoutManager = layoutManager as GridLayoutManager

    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Read on the first touch, once the view has been measured, and then kept as the lower
        // auto-scroll edge.
        if (bottom == 0){
            bottom = rv.height
        }
        var intercept = false
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = e.x.toInt()
                lastTouchY = e.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val x = e.x.toInt()
                val y = e.y.toInt()
                // Claims only mostly sideways moves: with a slop of 24, dx 30 and dy 10
                // intercepts, while dx 20 does not.
                intercept = abs(x - lastTouchX) > abs(y - lastTouchY) && abs(x - lastTouchX) > touchSlop
                lastTouchX = x
                lastTouchY = y
            }
        }
        return intercept
    }
    /**
     * 56 dp in pixels, e.g. 168 at density 3.
     */
    var autoScrollDistance: Int = (Resources.getSystem().displayMetrics.density * 56).toInt()
    val scrollStep = (16)
    var bottom: Int = 0
    var scrollSpeed: Int = 0
    private fun isTriggerAutoScroll(x: Float, y: Float, rv: RecyclerView): Int {
        val distance: Float = y - lastTouchY
        Log.d("ItemTouch" , "isTriggerAutoScroll() called with: distance = $distance, x = $x, y = $y,mBottom = $bottom,mAutoScrollDistance = $autoScrollDistance")
        // With bottom 2000 and a band of 168, y 100 gives -1 and y 1900 gives 1.
        return if (y <= autoScrollDistance) {
            -1
        } else if (y >= bottom - autoScrollDistance) {
            1
        } else {
            0
        }
    }
    val autoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            var d = scrollSpeed
            if (d > 0) {
                // Caps each frame's step at scrollStep pixels either way. Reposting keeps it
                // running until removeCallbacks.
                d = if (d > scrollStep) scrollStep else d
            } else {
                d = if (d < -scrollStep) -scrollStep else d
            }
            recyclerView.scrollBy(0, d)
            recyclerView.postOnAnimation(this)
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when (e.action) {

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                recyclerView.removeCallbacks(autoScrollRunnable)
                lastUpdatePosition = -1
                touchPosition = -1
                operation = OP.NONE
            }

            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y
                val triggerAutoScroll = isTriggerAutoScroll(x, y, rv)
                if (triggerAutoScroll == 0){
                    recyclerView.removeCallbacks(autoScrollRunnable)
                }else{
                    scrollSpeed = scrollStep * triggerAutoScroll
                    // Removing first keeps one copy of the runnable queued, since every move lands
                    // here.
                    recyclerView.removeCallbacks(autoScrollRunnable)
                    recyclerView.postOnAnimation(autoScrollRunnable)
                }
                val underView: View? = rv.findChildViewUnder(x, y)
                if (underView != null) {
                    val touchPosition = rv.getChildAdapterPosition(underView)
                    (if (touchPosition != RecyclerView.NO_POSITION && this.touchPosition == -1) touchPosition else null)?.let {
                        this.touchPosition = it
                        operation = if (mediaViewModel.getItem(this.touchPosition-mediaViewModel.headerCount)?.let {
                            mediaViewModel.checkedItems.contains(it)
                        } == true) OP.REMOVE else OP.ADD
                    }

                    (if (touchPosition == RecyclerView.NO_POSITION || touchPosition == lastUpdatePosition) null else touchPosition)?.let {
                        if (lastUpdatePosition == -1) {
                            lastUpdatePosition = this.touchPosition
                        }
                        Log.d("ItemTouch","update() called with: lastUpdatePosition = $lastUpdatePosition, touchPosition = $it")
                        mediaViewModel.let { vm ->
                            when (operation) {
                                OP.NONE -> Unit
                                OP.REMOVE -> vm.onItemClick(lastUpdatePosition-vm.headerCount, it-vm.headerCount, false)
                                OP.ADD -> vm.onItemClick(lastUpdatePosition-vm.headerCount, it-vm.headerCount, true)
                            }
                            // The local position, so the next range starts where this one ended.
                            lastUpdatePosition = touchPosition
                        }
                    }
                }

                lastTouchY = y.toInt()


            }
        }

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    enum class OP {
        NONE, REMOVE, ADD
    }


}
