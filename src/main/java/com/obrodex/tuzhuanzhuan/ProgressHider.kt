package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment

/** Hides the page's top progress bar once the page has finished loading. */
class ProgressHider(private val fragment: RCSuggestionFragment) : Runnable {
    override fun run() {
        fragment.binding.topProgress.visibility = View.GONE
    }
}
