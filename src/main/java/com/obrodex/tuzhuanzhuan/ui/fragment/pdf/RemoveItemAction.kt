package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import com.obrodex.tuzhuanzhuan.MergePdfVm
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions

class RemoveItemAction(
    private val owner: MergePdfVm,
    private val data: PdfOptions
) : () -> Unit {

    override fun invoke() {
        // Updates options first, then lets the owner update its item list.
        owner.options.remove(data)
        owner.onItemRemoved(data)
    }

}
