/*
 * Callable that removes one file from a MergePdfItem's chosen options and then notifies it through
 * onItemRemoved.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import com.obrodex.tuzhuanzhuan.MergePdfItem
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions

class RemoveItemAction(
    private val owner: MergePdfItem,
    private val data: PdfOptions
) : () -> Unit {

    override fun invoke() {
        owner.options.remove(data)
        owner.onItemRemoved(data)
    }

}
