/*
 * Binds a list of RCTicketInfo entries to rows showing an editable title and content, and handles
 * renaming and removal. Tapping a title opens one shared dialog, created on first use, and hands
 * it the live item list and the tapped position. The dialog's confirm callback writes the new
 * title back and refreshes that row. Content edits go to a focus listener that is given the
 * adapter, view type, binding and item.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Context
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.CustomTicketDialog
import com.obrodex.tuzhuanzhuan.DialogRefreshTask
import com.obrodex.tuzhuanzhuan.FolderDialogBinding
import com.obrodex.tuzhuanzhuan.ItemExtraInfoBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.ViewFocusListener
import com.obrodex.tuzhuanzhuan.model.bean.RCTicketInfo
import com.obrodex.tuzhuanzhuan.onSafeClick

class EditExtraInfoVm(
    private val activity: Context,
    viewModel: EditViewModel,
    val onFocusChange: (Int, EditText?) -> (Unit),
) : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_edit_ticket_extra_info) {

    private val customTicketDialog by lazy {
        CustomTicketDialog(activity, vm = viewModel, onConfirmed = { newName, index ->
            val ticketInfo = getItem(index) as RCTicketInfo?
            if (ticketInfo != null) {
                ticketInfo.title = newName
                notifyItemChanged(index, null)
            }
        })
    }

    override fun onBind(
        dataBinding: ViewDataBinding,
        data: Any,
        dataPosition: Int,
        itemViewType: Int,
    ) {
        val binding = dataBinding as ItemExtraInfoBinding
        // Every item must be an RCTicketInfo; any other type fails this cast.
        val ticketInfo = data as RCTicketInfo
        binding.tvName.text = ticketInfo.title
        binding.etContent.setText(ticketInfo.content)
        binding.etContent.setOnFocusChangeListener(
            ViewFocusListener(
                this,
                itemViewType,
                binding,
                ticketInfo
            )
        )
        binding.tvName.onSafeClick {
            val dialog = customTicketDialog
            val title = ticketInfo.title
            dialog.show()
            dialog.text = title
            dialog.list = items
            dialog.position = dataPosition
            (dialog.binding as FolderDialogBinding).etFolderName.setText(title)
            // delay slightly so the dialog's input view is ready
            (dialog.binding as FolderDialogBinding).etFolderName.postDelayed(DialogRefreshTask(dialog), 60L)
        }
        binding.btnRemove.onSafeClick {
            SensorsHelper.trackClick("证件结果页", name = "移除自定义项", module = "信息tab")
            removeAt(dataPosition)
            // Click handlers capture dataPosition at bind time, so every remaining row is rebound
            // after a removal to keep positions current. Without this, removing row 0 of three
            // would leave the old row 2 pointing at index 2, which is now past the end.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    fun setInfo(list: List<RCTicketInfo>) = setItems(list)

    /**
     * The cast is unchecked, so a non-RCTicketInfo element fails only when it is read as one.
     */
    @Suppress("UNCHECKED_CAST")
    fun getItems(): List<RCTicketInfo> = readOnlyItems as List<RCTicketInfo>

    fun count(): Int = itemCount

    fun insertInfo(index: Int, info: RCTicketInfo) {
        items.add(index, info)
        notifyItemInserted(index)
    }

    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRangeRemoved(position, 1)
    }
}
