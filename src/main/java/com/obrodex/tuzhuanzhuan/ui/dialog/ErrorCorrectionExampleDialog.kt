/*
 * Builds a plain alert whose title and message come from string resources. The OK button has no
 * listener, so it only closes the dialog.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obrodex.tuzhuanzhuan.R

/** Shows what the correction does. */
class ErrorCorrectionExampleDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(R.string.error_correction_example)
            .setMessage(R.string.error_correction_tip).setPositiveButton(android.R.string.ok, null).create()
}
