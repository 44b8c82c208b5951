package com.obrodex.tuzhuanzhuan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obrodex.tuzhuanzhuan.R

/** Edits the recognised text given as argument "content"; confirm hands the edited text to [callback]. */
class EditWordDialog : DialogFragment() {
    var callback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt copy has no callback to hand the edited text to, so it closes again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val editText = EditText(requireContext()).apply { setText(arguments?.getString("content").orEmpty()) }
        return AlertDialog.Builder(requireContext())
            .setView(editText)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> callback?.invoke(editText.text.toString()) }
            .create()
    }
}
