package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** What a page's ChainedCallback hands its changes on to: the title bar on screen. */
interface TitleBarView {
    fun setText(text: String?)
    fun setLevel(level: Int)
    fun setVisibility(visibility: Int)
}

/** The owner a ChainedCallback may be built for. */
interface ChainedCallbackOwner

/**
 * The bar BaseBindingFragment shows above a page: the back icon (widthValue), the title (firstText), the right
 * text (secondText) and the right icon (level). Back goes to onBackClick, the right side to onTitleRightClick.
 */
class TitleBarLayout(context: Context, config: ChainedCallback, fragment: BaseBindingFragment<*>) :
    LinearLayout(context), TitleBarView {
    private val titleView = TextView(context)
    private val rightIcon = ImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        if (config.widthValue != 0) {
            addView(ImageView(context).apply {
                setImageResource(config.widthValue)
                setOnClickListener { fragment.onBackClick() }
            })
        }
        titleView.textSize = 18f
        titleView.gravity = Gravity.CENTER
        titleView.setTextColor(if (config.heightValue != 0) config.heightValue else Color.DKGRAY)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setText(config.firstText)
        config.secondText?.let { text ->
            addView(TextView(context).apply {
                this.text = text
                setOnClickListener { fragment.onTitleRightClick() }
            })
        }
        rightIcon.setOnClickListener { fragment.onTitleRightClick() }
        addView(rightIcon)
        setLevel(config.level)
        config.next = this
    }

    override fun setText(text: String?) {
        titleView.text = text
    }

    override fun setLevel(level: Int) {
        if (level != 0) rightIcon.setImageResource(level)
    }
}
