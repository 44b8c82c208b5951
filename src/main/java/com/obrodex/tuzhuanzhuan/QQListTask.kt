package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.ScanFragment

/** Hands the QQ files to the picker's QQ page when run; a page not there yet drops them. */
class QQListTask(private val fragment: ScanFragment, private val list: ArrayList<*>) : Runnable {
    override fun run() {
        fragment.qqListFragment?.updateList(list)
    }
}
