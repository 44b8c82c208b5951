package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.frame.base.BetterBaseFragment

/** A back button of a fragment: the host activity handles it as a back press. */
class BackClickListener(private val fragment: BetterBaseFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.betterActivity.onBackPressed()
    }
}
