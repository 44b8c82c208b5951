/*
 * Row click callback that forwards its captured bean and position to the adapter's item listener,
 * if one is set.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.MenuAdapter
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean

class MenuViewHolderBindAction(
    private val adapter: MenuAdapter,
    private val data: IdPhotoBean,
    private val position: Int
): () -> Unit {
    override fun invoke() {
        adapter.onItemClickListener?.invoke(data, position)
    }
}
