package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * Fills the screen without dimming, and back cannot close it.
 */
class TipDialogFragment(val tip: String) :
    BaseBindingDialogFragment<DialogCommonTipBinding>(R.layout.dialog_common_tip) {

    /** The system rebuilds a shown dialog this way, without the tip and the caller that closes it. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back cannot close a rebuilt copy and its caller won't, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.tvTip.text = tip
    }

    override fun getWidthRatio(): Float {
        return 1f
    }

    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getHeightParam(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
