package com.obrodex.tuzhuanzhuan

import android.content.Context
import androidx.databinding.ViewDataBinding

/** Base of the watermark editor screens: a binding fragment that closes through onDismiss(). */
abstract class WatermarkBaseFragment : BaseBindingFragment<ViewDataBinding>() {
    val contextWrapper: Context
        get() = requireContext()

    open fun onDismiss() {}
}
