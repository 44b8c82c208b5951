/*
 * Shows a small popup of four actions (edit, share, mark or unmark, delete) for an item. The
 * caller sets the callbacks after constructing it, and each tap runs the matching callback, if one
 * is set, and then closes the popup.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingPopup
import com.obrodex.tuzhuanzhuan.PopIdMoreBinding
import com.obrodex.tuzhuanzhuan.R

class IDMoreDialog(
    context: Context,
    isMarked: Boolean
) : BaseBindingPopup<PopIdMoreBinding>(LayoutInflater.from(context).inflate(R.layout.pop_id_more, null), true) {

    /**
     * The callbacks start as null and are read only when a row is tapped. If a callback is left
     * null, tapping its row just closes the popup.
     */
    var editCallback: (() -> Unit)? = null
    var shareCallback: (() -> Unit)? = null
    var deleteCallback: (() -> Unit)? = null
    var markCallback: (() -> Unit)? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The label is set once, at construction, from isMarked: true shows the cancel-mark text
        // and false shows the mark text.
        dataBinding.tvMark.text = if (isMarked) context.getString(R.string.cancel_mark_id) else context.getString(R.string.mark_id)

        // Each action runs its callback, then closes the popup
        AppUtils.setOnClickAction(dataBinding.tvEdit) {
            editCallback?.invoke()
            dismiss()
        }
        AppUtils.setOnClickAction(dataBinding.tvShare) {
            shareCallback?.invoke()
            dismiss()
        }
        AppUtils.setOnClickAction(dataBinding.tvMark) {
            markCallback?.invoke()
            dismiss()
        }
        AppUtils.setOnClickAction(dataBinding.tvDelete) {
            deleteCallback?.invoke()
            dismiss()
        }
    }
}
