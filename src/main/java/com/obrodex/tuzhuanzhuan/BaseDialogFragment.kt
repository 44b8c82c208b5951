package com.obrodex.tuzhuanzhuan

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's dialog fragments: remembers whether dismiss() already ran, and takes the window style
 * (DialogFragment.STYLE_*) as a property.
 */
abstract class BaseDialogFragment : DialogFragment() {
    var dismissed = false

    var style: Int = STYLE_NORMAL
        set(value) {
            field = value
            setStyle(value, theme)
        }

    override fun show(manager: FragmentManager, tag: String?) {
        dismissed = false
        super.show(manager, tag)
    }

    /** also reached from onDismiss while the host is being destroyed, after its state is saved */
    override fun dismiss() {
        dismissed = true
        super.dismissAllowingStateLoss()
    }
}
