/*
 * A dim popup window whose content is an empty Space; when it is dismissed, it runs detachCallback
 * if one is set.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.widget.Space

class SpaceCallbackView(context: Context) : DimPopupWindow(Space(context)) {
    var clickCallback: (() -> Unit)? = null
    var detachCallback: (() -> Unit)? = null

    override fun onDismissed() {
        detachCallback?.invoke()
    }
}
