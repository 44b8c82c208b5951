package com.obrodex.tuzhuanzhuan

import android.widget.EditText
import com.obrodex.tuzhuanzhuan.model.bean.RCTicketInfo

/**
 * The recognised fields of a card in the ticket editor (rows of vm_edit_ticket_info: the title and its
 * editable content). onFocusChange gets the row's position and its input when it gains focus, and -1 with
 * null when it loses focus; the typed content is kept in the row's item then.
 */
class InfoInputViewModel(val onFocusChange: (Int, EditText?) -> Unit) :
    BaseBindingAdapter<RCTicketInfo, EditBinding>(R.layout.vm_edit_ticket_info) {

    override fun onBind(binding: EditBinding, data: RCTicketInfo, position: Int, adapterPosition: Int) {
        binding.view062d.text = data.title
        binding.nameEdit.setText(data.content)
        binding.nameEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onFocusChange(adapterPosition, binding.nameEdit)
            } else {
                data.content = binding.nameEdit.text.toString()
                onFocusChange(-1, null)
            }
        }
    }

    fun setInfo(list: List<RCTicketInfo>) = setItems(list)

    fun getItems(): List<RCTicketInfo> = readOnlyItems
}
