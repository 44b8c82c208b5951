package com.obrodex.tuzhuanzhuan

import androidx.lifecycle.ViewModel
import com.obrodex.tuzhuanzhuan.model.bean.RCFaqBean

/** The questions of the help page, and which of them are open. */
class FaqViewModel : ViewModel() {
    val items = mutableListOf<RCFaqBean>()
    val expanded = mutableSetOf<Int>()

    fun setItems(list: List<RCFaqBean>) {
        items.clear()
        items.addAll(list)
        expanded.clear()
    }

    fun toggle(position: Int) {
        if (!expanded.remove(position)) expanded.add(position)
    }
}
