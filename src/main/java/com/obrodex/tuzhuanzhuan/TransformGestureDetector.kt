package com.obrodex.tuzhuanzhuan

import android.view.MotionEvent
import android.view.View
import com.obrodex.tuzhuanzhuan.ui.view.drag.Vector2D

/**
 * Two-finger state for TransformTouchListener: the tracked pointer pair, the snapshot of the
 * previous event, and the focus, finger vectors and pressures derived from both. The listener
 * drives the pointer bookkeeping; updateState derives the values from the current event.
 */
class TransformGestureDetector(@JvmField val gestureListener: GestureListener) {
    open class GestureListener {
        open fun onStart(view: View, gestureDetector: TransformGestureDetector): Boolean = true
        open fun onMove(view: View, gestureDetector: TransformGestureDetector): Boolean = false
        open fun onEnd(view: View, gestureDetector: TransformGestureDetector) {}
    }

    var isInProgress = false
    var prevEvent: MotionEvent? = null
    private var currEvent: MotionEvent? = null
    internal val currentVector = Vector2D()
    var focusX = 0f
    var focusY = 0f
    var previousFingerDiffX = 0f
    var previousFingerDiffY = 0f
    var currentFingerDiffX = 0f
    var currentFingerDiffY = 0f
    var currentSpan = -1f
    var previousSpan = -1f
    var scaleFactor = -1f
    var currPressure = 0f
    var prevPressure = 0f
    var activeId0 = -1
    var activeId1 = -1
    var active0MostRecent = false
    var invalidGesture = false

    fun reset() {
        prevEvent?.recycle()
        prevEvent = null
        currEvent?.recycle()
        currEvent = null
        isInProgress = false
        activeId0 = -1
        activeId1 = -1
        invalidGesture = false
    }

    /** Index of a pointer other than the one with id otherActiveId and the one at excludedIndex, or -1. */
    fun findNewActiveIndex(event: MotionEvent, otherActiveId: Int, excludedIndex: Int): Int {
        val otherIndex = event.findPointerIndex(otherActiveId)
        for (i in 0 until event.pointerCount) {
            if (i != excludedIndex && i != otherIndex) return i
        }
        return -1
    }

    fun updateState(view: View, event: MotionEvent) {
        currEvent?.recycle()
        currEvent = MotionEvent.obtain(event)
        currentSpan = -1f
        previousSpan = -1f
        scaleFactor = -1f
        currentVector.set(0f, 0f)
        val prev = prevEvent ?: return
        val prevIndex0 = prev.findPointerIndex(activeId0)
        val prevIndex1 = prev.findPointerIndex(activeId1)
        val currIndex0 = event.findPointerIndex(activeId0)
        val currIndex1 = event.findPointerIndex(activeId1)
        // A pair that is not down in both events can't be measured.
        if (prevIndex0 < 0 || prevIndex1 < 0 || currIndex0 < 0 || currIndex1 < 0) {
            invalidGesture = true
            if (isInProgress) gestureListener.onEnd(view, this)
            return
        }
        previousFingerDiffX = prev.getX(prevIndex1) - prev.getX(prevIndex0)
        previousFingerDiffY = prev.getY(prevIndex1) - prev.getY(prevIndex0)
        currentFingerDiffX = event.getX(currIndex1) - event.getX(currIndex0)
        currentFingerDiffY = event.getY(currIndex1) - event.getY(currIndex0)
        currentVector.set(currentFingerDiffX, currentFingerDiffY)
        focusX = event.getX(currIndex0) + currentFingerDiffX * 0.5f
        focusY = event.getY(currIndex0) + currentFingerDiffY * 0.5f
        currPressure = event.getPressure(currIndex0) + event.getPressure(currIndex1)
        prevPressure = prev.getPressure(prevIndex0) + prev.getPressure(prevIndex1)
    }
}
