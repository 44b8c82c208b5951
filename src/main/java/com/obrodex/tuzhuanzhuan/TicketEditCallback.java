/*
 * Single-method callback that receives the fragment editing a ticket.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCEditTicketFragment;

public interface TicketEditCallback {
    void onTicketEdit(RCEditTicketFragment fragment);
}
