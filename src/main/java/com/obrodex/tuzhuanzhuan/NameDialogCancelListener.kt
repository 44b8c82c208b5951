/*
 * Click listener that dismisses the given dialog and does nothing else.
 */
package com.obrodex.tuzhuanzhuan

import android.view.View
import com.hd.rectificationlib.view.MyDialog
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity

/** The nickname dialog's cancel: closes it, nothing saved. */
class NameDialogCancelListener(private val activity: RectificationEditDataActivity, private val dialog: MyDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reads no input, so whatever was typed goes away with the dialog.
        dialog.dismiss()
    }
}
