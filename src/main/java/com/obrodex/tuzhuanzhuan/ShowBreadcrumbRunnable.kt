package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.tuzhuanzhuan.ui.fragment.RCFileManagerFragment

/** Scrolls the file manager's breadcrumb bar to its end, so the newest crumb shows. */
class ShowBreadcrumbRunnable(private val fragment: RCFileManagerFragment) : Runnable {
    override fun run() {
        fragment.binding.scrollView.fullScroll(View.FOCUS_RIGHT)
    }
}
