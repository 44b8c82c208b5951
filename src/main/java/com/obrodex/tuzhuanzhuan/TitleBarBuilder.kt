package com.obrodex.tuzhuanzhuan

import android.view.View
import android.widget.RelativeLayout

/** A page's title bar in ChainedCallback's order (back icon, title, title colour, right text ... right icon); build() makes it. */
class TitleBarBuilder @JvmOverloads constructor(
    var iconRes: Int,
    var title: String?,
    var titleColor: Int = 0,
    var rightText: String? = null,
    var anchorView: View? = null,
    var layoutParams: RelativeLayout.LayoutParams? = null,
    var rightIcon: Int = 0,
    var currentText: String? = null,
    var count: Int = 0,
    var label: String? = null,
    var owner: ChainedCallbackOwner? = null
) {
    fun withTitle(title: String?) = apply { this.title = title }

    fun build() = ChainedCallback(iconRes, title, titleColor, rightText, anchorView, layoutParams, rightIcon, currentText, count, label, owner)
}

typealias TitleBarConfig = TitleBarBuilder
