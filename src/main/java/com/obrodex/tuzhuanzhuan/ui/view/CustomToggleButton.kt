/*
 * A two-tab switch built on an inflated toggle_button layout. The constructor reads the leftText
 * and rightText attributes into the two buttons. Taps call selectTab, which records currentTab,
 * slides the slider view with a 200 ms translationX animation, then notifies tabChange. Tapping
 * the tab that is already selected does nothing, while a direct call to selectTab always animates
 * and notifies.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ToggleButtonBinding
import com.obrodex.tuzhuanzhuan.setClickAction

@SuppressLint("CustomViewStyleable")
class CustomToggleButton : FrameLayout {
  enum class Tab { LEFT, RIGHT }
  /**
   * Property initializers run before the secondary constructor body, so the bound views already
   * exist when the constructor sets texts and click actions.
   */
  val binding = DataBindingUtil.inflate<ToggleButtonBinding>(LayoutInflater.from(context), R.layout.toggle_button, this, true)
  private val tabValue: Tab get() = currentTab
  var currentTab = Tab.LEFT
    private set
  private var leftText: String? = null
  private var rightText: String? = null

  var tabChange: ((Tab) -> Unit)? = null

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToggleButton)
    leftText = typedArray.getString(R.styleable.CustomToggleButton_leftText)
    rightText = typedArray.getString(R.styleable.CustomToggleButton_rightText)
    typedArray.recycle()
    binding.btnLeft.setText(leftText)
    binding.btnRight.setText(rightText)
    binding.btnLeft.setClickAction {
      if(tabValue != Tab.LEFT) selectTab(Tab.LEFT)
    }
    binding.btnRight.setClickAction {
      if(tabValue != Tab.RIGHT) selectTab(Tab.RIGHT)
    }
  }

  fun setLeftText(text: String) {
    leftText = text
    binding.btnLeft.setText(text)
  }

  fun setRightText(text: String) {
    rightText = text
    binding.btnRight.setText(text)
  }

  fun selectTab(tab: Tab) {
    currentTab = tab
    val translation = when(tab) {
      Tab.LEFT -> 0
      // The slider moves by its own measured width, so the right tab sits one slider width to the
      // right; before layout that width is 0 and the slider does not move.
      Tab.RIGHT -> {
        binding.slider.measuredWidth
      }
    }
    val anim = ObjectAnimator.ofFloat(binding.slider, "translationX", binding.slider.translationX, translation.toFloat())
    anim.duration = 200
    anim.start()
    tabChange?.invoke(tab)
  }
}
