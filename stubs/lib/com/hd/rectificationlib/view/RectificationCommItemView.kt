package com.hd.rectificationlib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for the profile row of the maker's private library com.hd.rectificationlib (not to be had): a row whose
 * layout holds its label and, under the id item_right, the value shown on its right. Called members only.
 */
class RectificationCommItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val right: TextView get() = findViewById<TextView>(com.hd.rectificationlib.R.id.item_right)!!

    fun itemRight(): String = right.text.toString()

    fun setItem_right(text: String?) {
        right.text = text
    }
}
