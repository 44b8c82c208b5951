/*
 * Runnable that reacts to the soft keyboard on the ticket-editing screen. It either resets focus
 * when the keyboard is gone or scrolls the list so the selected row sits above the keyboard.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCEditTicketFragment;

public final class KeyboardScrollRunnable implements Runnable {
    public final RCEditTicketFragment fragment;

    public KeyboardScrollRunnable(RCEditTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        this.fragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // A visible frame within 100 px of screen height is read as the keyboard being hidden,
        // e.g. screen 2000 and frame 1950 differ by 50.
        if (DimenUtils.INSTANCE.getScreenHeight() - rect.height() < 100) {
            AppUtils.hideKeyboard(this.fragment.getActivity());
            EditText editText = this.fragment.editText;
            if (editText != null) {
                editText.clearFocus();
            }
            // When the keyboard is hidden, item 0 is selected in the tail-input view model.
            this.fragment.getTailInputVm().selectItem(0);
            return;
        }
        // The lowest usable row bottom is the visible bottom minus the navigation bar and two 44
        // dp rows, e.g. 1200 − 100 − 264 = 836 at density 3.
        int bottomLimit = (rect.bottom - DimenUtils.INSTANCE.getNavigationBarHeight()) - DimenUtils.dp2px(44.0f) * 2;
        RecyclerView.LayoutManager layoutManager = ((EditTicketBinding) this.fragment.binding).recyclerView.getLayoutManager();
        // The row is null when it is not laid out, for example when it is scrolled off screen, and
        // then no scroll happens.
        View selectedRow = layoutManager == null ? null : layoutManager.findViewByPosition(this.fragment.selectedPosition);
        if (selectedRow != null) {
            // This is how far the row's bottom passes the limit, e.g. a bottom of 1000 against 836
            // scrolls by 164.
            int top = (selectedRow.getTop() + selectedRow.getHeight()) - bottomLimit;
            if (top > 0) {
                ((EditTicketBinding) this.fragment.binding).recyclerView.scrollBy(0, top);
            }
        }
    }
}
