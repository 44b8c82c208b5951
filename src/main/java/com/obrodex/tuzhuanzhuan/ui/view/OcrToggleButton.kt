/*
 * A FrameLayout control that starts as a single scan button and becomes a two-tab toggle once OCR
 * results exist. A tap on the scan button calls startOcr. A tap on a tab writes currentTab, which
 * callers can observe. updateState records the new State and either applies its layout at once
 * through applyState or, when the state goes from OCR_ING to OCR, first runs a bouncing width
 * animation. applyState sets the toggle width, the visibility of the child views and currentTab
 * for each State.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.databinding.DataBindingUtil
import com.obrodex.tuzhuanzhuan.InitRunnable
import com.obrodex.tuzhuanzhuan.ViewOcrToogleButtonBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.WidthUpdateListener
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.view.OcrToggleButton.State.*

class OcrToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var startOcr: (() -> Unit)? = null
    var tabChange: ((Tab) -> Unit)? = null
    // Holds the last State given to updateState; updateState reads it to detect a transition, and
    // the animation end callback reads it again.
    private var state = NO_OCR

    enum class State {
        // 初始态
        NO_OCR,
        // ocr中
        OCR_ING,
        // 展示ocr结果
        OCR
    }

    private val binding: ViewOcrToogleButtonBinding
    private val collapsedWidth: Int
    private val expandedWidth: Int
    private val tabOffset: Int
    val currentTab: MutableLiveData<Tab>
    // Falls back to TAB_FILE whenever the LiveData holds null.
    private val tabValue: Tab
        get() = currentTab.value ?: Tab.TAB_FILE

    init {
        // layout of the toggle button
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ocr_toogle_button, this, true)
        // The collapsed width is used for the scan button, the expanded width for the tab toggle,
        // and tabOffset is the toggle's translationX when the file tab is selected.
        collapsedWidth = resources.getDimensionPixelOffset(R.dimen.qb_px_100)
        expandedWidth = resources.getDimensionPixelOffset(R.dimen.qb_px_200)
        tabOffset = resources.getDimensionPixelOffset(R.dimen.qb_px_88)
        currentTab = MutableLiveData(Tab.TAB_FILE)
        // Starts in the NO_OCR layout, so the control shows the collapsed scan button with
        // currentTab set to TAB_FILE.
        applyState(state, Tab.TAB_FILE)
        binding.btnOcr.setOnClickListener {
            startOcr?.invoke()
        }
        binding.btnInfo.setOnClickListener {
            // The guard keeps observers from receiving the same tab again when the selected tab is
            // tapped.
            if (tabValue != Tab.TAB_INFO) {
                currentTab.value = Tab.TAB_INFO
            }
        }
        binding.btnFile.setOnClickListener {
            if (tabValue != Tab.TAB_FILE) {
                currentTab.value = Tab.TAB_FILE
            }
        }
        post(InitRunnable(this))
    }

    // The selected tab gets white text and the other gets blue. Starting the slide from the
    // current translationX avoids a jump if this is called while an earlier slide is still
    // running.
    fun updateTabIndicator() {
        if (tabValue == Tab.TAB_INFO) {
            binding.btnInfo.setTextColor(Color.WHITE)
            binding.btnFile.setTextColor(Color.parseColor("#285AF5"))
        } else {
            binding.btnFile.setTextColor(Color.WHITE)
            binding.btnInfo.setTextColor(Color.parseColor("#285AF5"))
        }
        val translationTo = if (tabValue == Tab.TAB_INFO) 0 else tabOffset
        val obj = ObjectAnimator.ofFloat(binding.viewToggle, "translationX", binding.viewToggle.translationX, translationTo.toFloat())
        obj.duration = 200
        obj.start()
    }

    fun updateState(state: State, tab: Tab? = null) {
        val beforeState = this.state
        this.state = state
        // Only OCR_ING to OCR animates; every other pair, including OCR to OCR, is repainted
        // instantly.
        if (beforeState == OCR_ING && state == OCR) {
            binding.btnOcr.setVisibleOrGone(false)
            binding.viewInfo.setVisibleOrGone(true)
            // The end callback reads this.state rather than the parameter, so if the state changes
            // during the 500 ms, the final layout follows the latest state.
            animateWidth(binding.viewToggle, collapsedWidth.toFloat(), expandedWidth.toFloat(), 500) {
                applyState(this.state, tab)
            }
            // Both endpoints are collapsedWidth, so the parent only wobbles within ±20 px of its
            // width and settles back on it.
            animateWidth(binding.viewParent, collapsedWidth.toFloat(), collapsedWidth.toFloat(), 500, null)
            // The tab is switched right away; applyState sets it again to tab, or TAB_INFO if tab
            // is null, when the animation ends.
            currentTab.value = Tab.TAB_INFO
        } else {
            applyState(state, tab)
        }
    }

    // tab only matters for OCR; NO_OCR and OCR_ING always force TAB_FILE. Because it sets
    // LiveData.value, this must run on the main thread.
    fun applyState(state: State, tab: Tab?) {
        val currentTab: Tab
        val layoutParams = binding.viewToggle.layoutParams
        when (state) {
            NO_OCR -> {
                currentTab = Tab.TAB_FILE
                layoutParams.width = collapsedWidth
                binding.viewInfo.setVisibleOrGone(false)
                binding.btnOcr.setVisibleOrGone(true)
                binding.ivScan.setVisibleOrGone(true)
                binding.tvScan.setVisibleOrGone(true)
                binding.tvScan.text = "提取信息"
                this.currentTab.value = currentTab
            }
            OCR_ING -> {
                currentTab = Tab.TAB_FILE
                layoutParams.width = collapsedWidth
                binding.viewInfo.setVisibleOrGone(false)
                binding.btnOcr.setVisibleOrGone(true)
                binding.ivScan.setVisibleOrGone(false)
                binding.tvScan.setVisibleOrGone(true)
                binding.tvScan.text = "正在提取信息···"
                this.currentTab.value = currentTab
            }
            OCR -> {
                layoutParams.width = expandedWidth
                binding.viewInfo.setVisibleOrGone(true)
                binding.btnOcr.setVisibleOrGone(false)
                this.currentTab.value = tab ?: Tab.TAB_INFO
            }
        }
        // Reassigning the params requests a new layout; changing the width field alone would not
        // remeasure the view.
        binding.viewToggle.layoutParams = layoutParams
    }

    // The keyframes overshoot and undershoot by 20, 10 and 5 px before settling. For example, 100
    // to 200 passes 180, 220, 190, 210, 195, 205, 200. Android also calls onAnimationEnd after a
    // cancel, so the listener runs in that case too.
    fun animateWidth(view: View, width1: Float, width2: Float, duration: Long, listener: (() -> Unit)?) {
        val layoutParams = view.layoutParams

        val animator =  ValueAnimator.ofFloat(width1, width2 - 20, width2 + 20, width2 - 10, width2 + 10, width2 - 5, width2 + 5, width2)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(WidthUpdateListener(animator, layoutParams, view))
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                listener?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    enum class Tab {
        TAB_INFO,
        TAB_FILE
    }
}
