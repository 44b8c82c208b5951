/*
 * Applies a menu tap by storing the new index on the fragment, moving the adapter highlight and
 * notifying the fragment's listener.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.MenuAdapter
import com.obrodex.tuzhuanzhuan.MenuFragment
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean

class MenuItemSelectAction(
    private val fragment: MenuFragment,
    private val adapter: MenuAdapter
): (IdPhotoBean, Int) -> Unit {
    override fun invoke(bean: IdPhotoBean, position: Int) {
        fragment.selectedIndex = position
        // it is the previous position, so both the old and new rows redraw; tapping the selected
        // row notifies it twice.
        adapter.selectedPosition.let {
            adapter.selectedPosition = position
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(it)
        }
        fragment.selectListener?.invoke(bean, position)
    }
}
