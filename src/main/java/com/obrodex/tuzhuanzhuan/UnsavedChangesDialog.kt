/*
 * Dialog from the tip_dialog layout. btnNoSave runs onConfirm and then dismisses, while btnEdit
 * only dismisses.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater

/**
 * 没保存退出时的提示框
 *
 */
class UnsavedChangesDialog(context: Context, message: String = "", isShowEdit: Boolean = true) :
    BaseDialog<TipDialogBinding>(
        context,
        LayoutInflater.from(context).inflate(R.layout.tip_dialog, null), true
    ) {

    /**
     * When this is null, btnNoSave just dismisses the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    init {

        binding.btnNoSave.onClick {
            onConfirm?.invoke()
            dismiss()
        }
        binding.btnEdit.onClick {
            dismiss()
        }

    }

}
