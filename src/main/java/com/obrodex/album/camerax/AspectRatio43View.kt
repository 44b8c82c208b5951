/*
 * Lays out its children in a box whose height is always four thirds of the width it is given.
 */
package com.obrodex.album.camerax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class AspectRatio43View : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Replaces the parent's height spec with an exact one, so a 1080 px width gives 1080 * 4 / 3.0
     * = 1440 px of height; toInt drops any fraction.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                (View.MeasureSpec.getSize(widthMeasureSpec) * 4 / 3.0f).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
    }
}
