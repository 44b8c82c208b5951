/*
 * Binds PdfOptions entries for merging PDFs. An entry with a non-empty path shows its name,
 * formatted size and a delete button, while an entry with an empty path shows only the add area.
 */
package com.obrodex.tuzhuanzhuan

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.ui.fragment.pdf.RemoveItemAction
import com.obrodex.tuzhuanzhuan.utils.FileUtils

class MergePdfItem : BaseBindingAdapter<PdfOptions, ViewDataBinding>(R.layout.vm_merge_pdf) {

    override fun onBind(binding: ViewDataBinding, item: PdfOptions, dataPosition: Int, layoutPosition: Int) {
        (binding as ItemMergePdfBinding).let { itemBinding ->
            (item as PdfOptions).let { options ->
                itemBinding.llContent.setVisibleOrGone(!TextUtils.isEmpty(options.path))
                itemBinding.ivDelete.setVisibleOrGone(!TextUtils.isEmpty(options.path))
                itemBinding.llAdd.setVisibleOrGone(TextUtils.isEmpty(options.path))
                itemBinding.tvName.text = options.name
                itemBinding.tvSize.text = itemBinding.root.context.getString(R.string.file_size, FileUtils.formatFileSize(options.length))
                // Delete taps go through RemoveItemAction, given this adapter and the entry.
                itemBinding.ivDelete.onSafeClick(RemoveItemAction(this, options))
            }
        }
    }

    override val itemType: Int = 2

    // 350 MB
    val maxFileSize = 367001600L

    init {
        // Seeds one empty PdfOptions, so the list starts with an add placeholder.
        addItems(ListUtils.arrayToList(PdfOptions()))
    }

    val options = ArrayList<PdfOptions>()

    /**
     * Removal hook that hands the entry straight to removeItem.
     */
    fun onItemRemoved(data: PdfOptions) = removeItem(data)

}
