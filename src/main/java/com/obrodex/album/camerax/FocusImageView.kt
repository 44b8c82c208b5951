/*
 * An image view for a focus indicator: at construction it reads three drawable ids from its layout
 * attributes and keeps a scale animation and a main-thread Handler ready for showing them.
 */
package com.obrodex.album.camerax

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.obrodex.album.R

/**
 * The focus frame drawn where the preview is tapped: focusImg while focusing, then focusSucceedImg or
 * focusFailedImg (layout attributes focus_focusing, focus_success, focus_fail; -1 when not set).
 */
class FocusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var focusImg = -1
    var focusSucceedImg = -1
    var focusFailedImg = -1
    /**
     * Shrinks from 1.4 times to normal size about the view's centre over 300 ms.
     */
    val focusAnimation: Animation = ScaleAnimation(1.4f, 1f, 1.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 300 }
    /**
     * Bound to the main looper, so whatever thread posts to it, its runnables run on the UI
     * thread.
     */
    val mFocusHandler = Handler(Looper.getMainLooper())

    init {
        // The TypedArray is recycled once all three ids are read; an attribute left out of the
        // layout keeps -1.
        context.obtainStyledAttributes(attrs, R.styleable.FocusImageView).apply {
            focusImg = getResourceId(R.styleable.FocusImageView_focus_focusing, -1)
            focusSucceedImg = getResourceId(R.styleable.FocusImageView_focus_success, -1)
            focusFailedImg = getResourceId(R.styleable.FocusImageView_focus_fail, -1)
            recycle()
        }
    }
}
