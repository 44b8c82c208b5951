/*
 * Asks for confirmation before a correction. Only the positive button runs correctionCallback, and
 * cancel just closes the dialog.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obrodex.tuzhuanzhuan.R

/** Offers a non-VIP user the free correction; confirming runs correctionCallback. */
class ErrorCorrectionFreeDialog : DialogFragment() {
    /**
     * Defaults to a no-op, so a dialog shown or rebuilt without this set does nothing on OK.
     */
    var correctionCallback: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.error_correction_free)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> correctionCallback() }.create()
}
