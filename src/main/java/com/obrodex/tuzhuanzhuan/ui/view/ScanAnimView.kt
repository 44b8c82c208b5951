/*
 * Hosts the scan layout inflated through data binding and registers a global-layout listener that
 * is given this view.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.obrodex.tuzhuanzhuan.ImageBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ScanAnimLayoutListener

class ScanAnimView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * 初始状态
         */
        const val initialState = 0
    }

    /**
     * 当前动画状态
     */
    private var currentAnimationState = initialState

    /** The view's laid-out height, kept by ScanAnimLayoutListener. */
    @JvmField
    var scanOffset: Int = 0

    lateinit var binding: ImageBinding

    init {
        // attachToRoot true adds the inflated layout as a child, and binding is assigned before
        // the listener is registered.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_scan, this, true)
        viewTreeObserver.addOnGlobalLayoutListener(ScanAnimLayoutListener(this))


    }



    /**
     * Two-argument constructor used by XML inflation; passes 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

}
