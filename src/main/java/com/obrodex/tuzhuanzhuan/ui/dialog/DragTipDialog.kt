/*
 * Shows the drag tip layout and wires its title text to close the dialog, leaving the rest of the
 * behaviour to the base class.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.os.Bundle
import android.view.View
import com.hd.trans.R
import com.obrodex.tuzhuanzhuan.BaseBindingDialogFragment
import com.obrodex.tuzhuanzhuan.CashierBaseBinding
import com.obrodex.tuzhuanzhuan.onSafeClick

class DragTipDialog : BaseBindingDialogFragment<CashierBaseBinding>(
    R.layout.dialog_drag_tip
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the title text closes the tip. Repeat taps are dropped.
        binding.titleText.onSafeClick {
            dismiss()
        }
    }
}
