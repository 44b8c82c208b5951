/*
 * Forwards a click on one options item to the adapter's onItemClick callback with this item's bean
 * and position, and does nothing while no callback is set.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import com.obrodex.tuzhuanzhuan.IdPhotoOptionsAdapter
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean

class IdPhotoOptionsMaskBindClick(
    private val adapter: IdPhotoOptionsAdapter,
    private val bean: IdPhotoBean,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.onItemClick?.invoke(bean, position)
    }
}
