/*
 * Watches focus on one editable row of an extra-info list and passes focus changes to the view
 * model's callback, together with that row's index and text field.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import com.obrodex.tuzhuanzhuan.model.bean.RCTicketInfo;
import com.obrodex.tuzhuanzhuan.ui.fragment.EditExtraInfoVm;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final EditExtraInfoVm viewModel;
    public final int index;
    public final ItemExtraInfoBinding binding;
    public final RCTicketInfo info;

    public ViewFocusListener(EditExtraInfoVm vm, int i, ItemExtraInfoBinding dataBinding, RCTicketInfo ticketInfo) {
        viewModel = vm;
        index = i;
        binding = dataBinding;
        info = ticketInfo;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Report the focused item; on losing focus store the typed text and clear the selection.
        if (hasFocus) {
            viewModel.getOnFocusChange().invoke(index, binding.etContent);
        } else {
            // String.valueOf turns a null text into the string "null" instead of throwing.
            info.setContent(String.valueOf(binding.etContent.getText()));
            // Index -1 with a null field tells the callback that no row holds focus now.
            viewModel.getOnFocusChange().invoke(-1, null);
        }
    }
}
