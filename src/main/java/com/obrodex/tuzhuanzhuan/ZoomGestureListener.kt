package com.obrodex.tuzhuanzhuan

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Touch handling of the camera preview: a tap, a long press and a fling go to the listener with their
 * position; a pinch goes to it as a zoom level between 0 and 1, raised or lowered by each pinch step.
 */
class ZoomGestureListener(context: Context) : View.OnTouchListener {
    interface Listener {
        fun onSingleTap(offsetX: Float, offsetY: Float)
        fun onLongPress(offsetX: Float, offsetY: Float)
        fun onFling(x: Float, y: Float)
        fun onScale(scale: Float)
    }

    var listener: Listener? = null
    private var zoom = 0f

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            listener?.onLongPress(e.x, e.y)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            listener?.onFling(velocityX, velocityY)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom + detector.scaleFactor - 1f).coerceIn(0f, 1f)
            listener?.onScale(zoom)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        return true
    }
}
