/*
 * Card view that takes its width from the parent and derives its own height, so it keeps a tall
 * page shape at any width.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

class A4CardView : CardView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    // Height follows the width at a fixed page aspect ratio
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the height size is replaced and the parent's height mode is kept; for example, a
        // 708 px width gives 708 / 0.70827067 ≈ 999.6, truncated to 999 px.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / 0.70827067f).toInt(),
                MeasureSpec.getMode(heightMeasureSpec)
            )
        )
    }
}
