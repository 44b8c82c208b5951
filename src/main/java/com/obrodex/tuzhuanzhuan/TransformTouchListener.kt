/*
 * Lets a user drag, pinch-scale and twist-rotate a view by editing its translation, pivot, scale
 * and rotation. Each event first goes through a state machine on TransformGestureDetector that
 * keeps two active pointer ids and calls ScaleRotateListener's onStart, onMove and onEnd. A
 * second, single-pointer pass then handles taps and one-finger drags, and it moves the view only
 * while no two-finger gesture is in progress. The detector is reset on every ACTION_DOWN, so no
 * gesture state carries over from one touch stream to the next.
 */
package com.obrodex.tuzhuanzhuan

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.obrodex.tuzhuanzhuan.ui.view.drag.Vector2D
import kotlin.math.atan2

class TransformTouchListener : View.OnTouchListener {
    /**
     * The host receives onTap when a finger lifts within 100 ms of going down, and onTransform
     * just before each drag, scale or rotate step changes the view.
     */
    interface TransformListener {
        fun onTap(view: View, event: MotionEvent)
        fun onTransform()
    }

    /**
     * Holds the pointer ids, baseline event and spans of the two-finger gesture;
     * ScaleRotateListener is an inner class so it can reach the outer listener field.
     */
    private val gestureDetector = TransformGestureDetector(ScaleRotateListener())
    private var downTime: Long = 0
    /**
     * The pointer driving the one-finger drag, or INVALID_POINTER_ID after ACTION_UP or
     * ACTION_CANCEL, which makes findPointerIndex return -1 so that ACTION_MOVE is ignored.
     */
    private var activePointerId = INVALID_POINTER_ID
    /**
     * Set only on ACTION_DOWN and when the drag pointer changes, never on ACTION_MOVE. Event
     * coordinates are in the view's own space, which moves with the view, so the offset from this
     * fixed grab point falls back toward zero once the view catches up with the finger.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    var listener: TransformListener? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Feed the event to the two-finger scale/rotate detector
        val detector = gestureDetector
        val actionMasked = event.actionMasked
        // Resetting here drops any state left over from a previous stream that ended without UP or
        // CANCEL.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset()
        }
        // While the detector marks the gesture invalid, only the single-pointer pass further down
        // runs.
        if (!detector.invalidGesture) {
            if (!detector.isInProgress) {
                when (actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // With one finger down, that finger becomes activeId0 and is marked as the
                        // most recently added active pointer.
                        detector.activeId0 = event.getPointerId(0)
                        detector.active0MostRecent = true
                    }
                    MotionEvent.ACTION_UP -> detector.reset()
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // The copied event is the baseline for later moves; the old copy is
                        // recycled first so it goes back to the MotionEvent pool.
                        detector.prevEvent?.recycle()
                        detector.prevEvent = MotionEvent.obtain(event)
                        val actionIndex = event.actionIndex
                        val index0 = event.findPointerIndex(detector.activeId0)
                        detector.activeId1 = event.getPointerId(actionIndex)
                        // If activeId0 has left the event, or shares the index of the new finger,
                        // a replacement is asked from findNewActiveIndex given activeId1.
                        if (index0 < 0 || index0 == actionIndex) {
                            detector.activeId0 = event.getPointerId(detector.findNewActiveIndex(event, detector.activeId1, -1))
                        }
                        detector.active0MostRecent = false
                        detector.updateState(view, event)
                        // The gesture counts as in progress only if onStart agrees;
                        // ScaleRotateListener always returns true.
                        detector.isInProgress = detector.gestureListener.onStart(view, detector)
                    }
                }
            } else {
                when (actionMasked) {
                    MotionEvent.ACTION_UP -> detector.reset()
                    MotionEvent.ACTION_MOVE -> {
                        detector.updateState(view, event)
                        // A step runs only while pressure stays above two-thirds of the baseline,
                        // e.g. 0.5/0.9≈0.56 skips the frame. The baseline moves only when onMove
                        // returns true, and ScaleRotateListener returns false, so it stays at the
                        // event captured when the gesture last started.
                        if (detector.currPressure / detector.prevPressure > 0.67f
                                && detector.gestureListener.onMove(view, detector)) {
                            detector.prevEvent!!.recycle()
                            detector.prevEvent = MotionEvent.obtain(event)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        detector.gestureListener.onEnd(view, detector)
                        detector.reset()
                    }
                    // When a third finger lands, the current gesture ends and restarts on a new
                    // pair: the most recently added active pointer plus the new finger. For
                    // example, with A as id0, B as id1 and active0MostRecent false, the pair
                    // becomes B and the new finger.
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        detector.gestureListener.onEnd(view, detector)
                        val oldActiveId0 = detector.activeId0
                        val oldActiveId1 = detector.activeId1
                        detector.reset()
                        detector.prevEvent = MotionEvent.obtain(event)
                        detector.activeId0 = if (detector.active0MostRecent) oldActiveId0 else oldActiveId1
                        detector.activeId1 = event.getPointerId(event.actionIndex)
                        detector.active0MostRecent = false
                        if (event.findPointerIndex(detector.activeId0) < 0
                                || detector.activeId0 == detector.activeId1) {
                            detector.activeId0 = event.getPointerId(detector.findNewActiveIndex(event,
                                    detector.activeId1, -1))
                        }
                        detector.updateState(view, event)
                        detector.isInProgress = detector.gestureListener.onStart(view, detector)
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        // The count still includes the lifting pointer, so more than 2 means at
                        // least two fingers remain for substitution.
                        val pointerCount = event.pointerCount
                        val actionIndex = event.actionIndex
                        val pointerId = event.getPointerId(actionIndex)
                        var gestureEnded: Boolean
                        if (pointerCount > 2) {
                            val oldActiveId0 = detector.activeId0
                            // When activeId0 lifts, another finger replaces it and the gesture
                            // restarts on the new pair; if none is found, the gesture ends.
                            if (pointerId == oldActiveId0) {
                                val newIndex = detector.findNewActiveIndex(event, detector.activeId1, actionIndex)
                                if (newIndex >= 0) {
                                    detector.gestureListener.onEnd(view, detector)
                                    detector.activeId0 = event.getPointerId(newIndex)
                                    detector.active0MostRecent = true
                                    detector.prevEvent?.recycle()
                                    detector.prevEvent = MotionEvent.obtain(event)
                                    detector.updateState(view, event)
                                    detector.isInProgress = detector.gestureListener.onStart(view, detector)
                                    gestureEnded = false
                                } else {
                                    gestureEnded = true
                                }
                            } else if (pointerId != detector.activeId1) {
                                gestureEnded = false
                            } else {
                                val newIndex = detector.findNewActiveIndex(event, oldActiveId0, actionIndex)
                                if (newIndex >= 0) {
                                    detector.gestureListener.onEnd(view, detector)
                                    detector.activeId1 = event.getPointerId(newIndex)
                                    detector.active0MostRecent = false
                                    detector.prevEvent?.recycle()
                                    detector.prevEvent = MotionEvent.obtain(event)
                                    detector.updateState(view, event)
                                    detector.isInProgress = detector.gestureListener.onStart(view, detector)
                                    gestureEnded = false
                                } else {
                                    gestureEnded = true
                                }
                            }
                            // Runs for all three branches above, including those that end the
                            // gesture, so the baseline is refreshed before the ending code below
                            // runs.
                            detector.prevEvent!!.recycle()
                            detector.prevEvent = MotionEvent.obtain(event)
                            detector.updateState(view, event)
                        } else {
                            // With only two pointers, lifting one leaves a single finger, which
                            // cannot scale or rotate.
                            gestureEnded = true
                        }
                        if (gestureEnded) {
                            detector.updateState(view, event)
                            // The finger that stays down supplies the final focus for onEnd and is
                            // then kept as activeId0, so a later ACTION_POINTER_DOWN pairs with
                            // it.
                            val activeId = if (pointerId == detector.activeId0) detector.activeId1 else detector.activeId0
                            val index = event.findPointerIndex(activeId)
                            detector.focusX = event.getX(index)
                            detector.focusY = event.getY(index)
                            detector.gestureListener.onEnd(view, detector)
                            detector.reset()
                            detector.activeId0 = activeId
                            detector.active0MostRecent = true
                        }
                    }
                }
            }
        }
        // This single-pointer pass runs for every event, whatever state the detector is in.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                downTime = System.currentTimeMillis()
                activePointerId = event.getPointerId(0)
            }
            MotionEvent.ACTION_UP -> {
                val delt = System.currentTimeMillis() - downTime
                // A tap is judged only by time, not distance: down at 1000 ms and up at 1080 ms
                // gives 80, so onTap fires even after a drag.
                if (delt < 100)
                {
                    listener?.onTap(view, event)
                }
                activePointerId = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_CANCEL -> activePointerId = INVALID_POINTER_ID
            MotionEvent.ACTION_POINTER_UP -> {
                // Extracts the index of the lifting pointer from the action bits, the same value
                // as actionIndex.
                val pointerIndex = (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                // If the drag pointer lifts, the drag switches to index 0 or 1, whichever is not
                // lifting, and the grab point is reset there so the view does not jump.
                if (pointerId == activePointerId) {
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                    val x = event.getX(pointerIndex)
                    val y = event.getY(pointerIndex)
                    // One-finger drags are ignored while the two-finger detector is active, so the
                    // two passes never move the view for the same event.
                    if (!gestureDetector.isInProgress) {
                        listener?.onTransform()
                        val xy = floatArrayOf(x - lastTouchX, y - lastTouchY)
                        // mapVectors applies the view's scale and rotation but not its
                        // translation, turning a local delta into a parent-space one; at scaleX 2,
                        // a local move of 10 px becomes 20.
                        view.matrix.mapVectors(xy)
                        view.translationX += xy[0]
                        view.translationY += xy[1]
                    }
                }
            }
        }
        return true
    }

    /**
     * Keeps the focus point and finger vector taken at onStart; each onMove measures scale,
     * rotation and shift against them.
     */
    private inner class ScaleRotateListener : TransformGestureDetector.GestureListener() {
        private var pivotX = 0f
        private var pivotY = 0f
        private val prevVector = Vector2D()
        override fun onStart(view: View, gestureDetector: TransformGestureDetector): Boolean {
            pivotX = gestureDetector.focusX
            pivotY = gestureDetector.focusY
            prevVector.set(gestureDetector.currentVector)
            return true
        }

        override fun onMove(view: View, gestureDetector: TransformGestureDetector): Boolean {
            // Lazily compute the ratio between the current and the previous finger span
            if (gestureDetector.scaleFactor == -1f) {
                if (gestureDetector.currentSpan == -1f) {
                    val diffY = gestureDetector.currentFingerDiffY
                    val diffX = gestureDetector.currentFingerDiffX.toDouble()
                    gestureDetector.currentSpan = Math.sqrt(diffX * diffX + diffY * diffY).toFloat()
                }
                val currentSpan = gestureDetector.currentSpan
                if (gestureDetector.previousSpan == -1f) {
                    val diffY = gestureDetector.previousFingerDiffY
                    val diffX = gestureDetector.previousFingerDiffX.toDouble()
                    gestureDetector.previousSpan = Math.sqrt(diffX * diffX + diffY * diffY).toFloat()
                }
                gestureDetector.scaleFactor = currentSpan / gestureDetector.previousSpan
            }
            val scaleFactor = gestureDetector.scaleFactor
            val currentVector = gestureDetector.currentVector
            prevVector.normalize()
            currentVector.normalize()
            // The rotation is the difference of the two vector angles in degrees: from (1,0) to
            // (0,1) it is +90.
            val rotation = ((atan2(
                    currentVector.y.toDouble(), currentVector.x.toDouble()
            ) - atan2(
                    prevVector.y.toDouble(), prevVector.x.toDouble())) * (180 / Math.PI)).toFloat()
            // How far the focus has moved since onStart, in view-local space.
            val focusX = gestureDetector.focusX - pivotX
            val focusY = gestureDetector.focusY - pivotY
            val dpX = pivotX
            val dpY = pivotY
            listener?.onTransform()
            // Scale and rotation act around the pivot, so moving the pivot would shift the view on
            // screen. Local (0,0) is mapped before and after the change, and the translation is
            // corrected by the difference.
            if (view.pivotX != dpX || view.pivotY != dpY) {
                val prePoint = floatArrayOf(0f, 0f)
                val curPoint = floatArrayOf(0f, 0f)
                view.matrix.mapPoints(prePoint)
                view.pivotX = dpX
                view.pivotY = dpY
                view.matrix.mapPoints(curPoint)
                val dx = curPoint[0] - prePoint[0]
                val dy = curPoint[1] - prePoint[1]
                view.translationX -= dx
                view.translationY -= dy
            }
            val xy = floatArrayOf(focusX, focusY)
            view.matrix.mapVectors(xy)
            view.translationX += xy[0]
            view.translationY += xy[1]
            val scaled = view.scaleX * scaleFactor
            // The inner expression caps the product at 2f, e.g. 1.8*1.5=2.7 becomes 2; the result
            // is then passed with .5f to MathUtils2.max.
            val scale = MathUtils2.max(.5f, if (2f > scaled) scaled else 2f)
            view.scaleX = scale
            view.scaleY = scale

            var newRotation = view.rotation + rotation
            // Wraps into the range -180 to 180 with a single step: 170+20=190 becomes -170.
            if (newRotation > 180) newRotation -= 360 else if (newRotation < -180) newRotation += 360
            view.rotation = newRotation
            // Returning false keeps the detector's baseline event from being replaced in onTouch.
            return false
        }
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
