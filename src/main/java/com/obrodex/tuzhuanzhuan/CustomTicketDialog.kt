package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater
import com.obrodex.tuzhuanzhuan.model.bean.RCTicketInfo
import com.obrodex.tuzhuanzhuan.ui.fragment.EditViewModel

/**
 * Renames a custom row of the ticket editor (dialog_create_folder). The caller fills text (the row's
 * title), list (all rows) and position before the user confirms; a new name must not be empty nor another
 * row's title. onConfirmed gets the name and the position.
 */
class CustomTicketDialog(context: Context, val vm: EditViewModel, val onConfirmed: (String, Int) -> Unit) :
    BaseDialog<FolderDialogBinding>(context, LayoutInflater.from(context).inflate(R.layout.dialog_create_folder, null), false) {
    var text = ""
    var list: List<Any> = emptyList()
    var position = 0

    init {
        binding.tvTitle.setText(R.string.custom_ticket_title)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            val name = binding.etFolderName.text.toString().trim()
            when {
                name == text -> dismiss()
                name.isEmpty() -> binding.etFolderName.error = context.getString(R.string.custom_ticket_empty)
                vm.containsTitle(list.filterIsInstance<RCTicketInfo>(), name) ->
                    binding.etFolderName.error = context.getString(R.string.custom_ticket_exists)
                else -> {
                    onConfirmed(name, position)
                    dismiss()
                }
            }
        }
    }
}
