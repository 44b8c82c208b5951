/*
 * Decides whether a gesture on a list item starts a drag. It refuses while the fragment's
 * isAllSelected value is true. Otherwise it looks up the view holder at adapterPosition in the
 * page's recyclerView. If one is found, it vibrates, asks callback to start dragging it and
 * returns true.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleImageOcrFragment

/**
 * OCR 选择过滤器
 *
 * @property fragment 当前 Fragment
 * @property adapter 页面绑定
 * @property callback 选择回调
 */
class OcrSelectionFilter(
    val fragment: MultipleImageOcrFragment,
    val adapter: FragmentMultipleImageOcrBinding,
    val callback: PageItemTouchHelper
) : SelectionFilter<RCOcrResultBean> {

    override fun filter(data: RCOcrResultBean, position: Int, adapterPosition: Int): Boolean {
        if (fragment.isAllSelected.value == true) {
            return false
        }
        // Returns null when that position has no laid-out row, and then no drag starts.
        val itemViewHolder = adapter.recyclerView.findViewHolderForAdapterPosition(adapterPosition)
        if (itemViewHolder != null) {
            FragmentUtils.vibrate2(false)
            callback.startDrag(itemViewHolder)
            return true
        }
        return false
    }
}
