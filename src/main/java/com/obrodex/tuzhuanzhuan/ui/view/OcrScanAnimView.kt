/*
 * Layout that slides its scan image from the top of the container to the bottom, repeating every
 * 1.5 seconds. A ScanLayoutListener is registered for layout. startAnim reads containerHeight, so
 * that field must hold the container's height before the animation starts, or the end offset is
 * based on zero.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil

import com.obrodex.tuzhuanzhuan.OcrScanBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ScanLayoutListener
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OcrScanAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_VALUE) : RelativeLayout(context, attrs, defStyle) {
    private var mDataBinding: OcrScanBinding
    var scanAnimator: ObjectAnimator? = null
    var containerHeight = 0

    init {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ocr_scan, this, true)
        // 等待布局完成后再启动动画
        viewTreeObserver.addOnGlobalLayoutListener(ScanLayoutListener(this))
    }

    fun startAnim() {
        MainScope().launch {
            delay(50)
            mDataBinding.ivImage.setVisibleOrGone(true)
            // The image stops where its bottom meets the container's bottom. For example, a 600 px
            // container and a 40 px image end at translationY 560.
            val end = containerHeight - mDataBinding.ivImage.measuredHeight
            scanAnimator = ObjectAnimator.ofFloat(
                mDataBinding.ivImage, "translationY", 0f, end.toFloat()
            ).apply {
                // It repeats until scanAnimator is cancelled, and each startAnim call replaces the
                // stored reference with a new animator.
                repeatCount = ObjectAnimator.INFINITE
                duration = 1500
                start()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
