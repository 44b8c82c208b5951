package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A dimmed popup (BaseBindingPopup) of the activity of context, whose content is the data binding of view.
 * onDismiss() runs once it has closed, unless the dialog is an ActionCallback, whose onDismiss() is one of its actions.
 */
open class BaseDialog<T : ViewDataBinding>(context: Context, view: View, outSideDismiss: Boolean) :
    BaseBindingPopup<T>(view, outSideDismiss) {

    val binding: T
        get() = dataBinding

    fun dismissDialog() = dismiss()

    override fun onDismissed() {
        if (this !is ActionCallback) onDismiss()
    }

    open fun onDismiss() {}

    /** the dialog is hidden but kept for showing again */
    open fun onHide() {}
}
