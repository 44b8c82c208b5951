package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A dimmed popup (BaseBindingPopup) of the activity of context, whose content is the data binding of view.
 * onDismiss() runs once it has closed.
 */
open class BaseDialog<T : ViewDataBinding>(context: Context, view: View, outSideDismiss: Boolean) :
    BaseBindingPopup<T>(view, outSideDismiss) {

    val binding: T
        get() = dataBinding

    fun dismissDialog() = dismiss()

    override fun onDismissed() {
        onDismiss()
    }

    open fun onDismiss() {}

    /** the dialog is hidden but kept for showing again */
    open fun onHide() {}
}
