/*
 * Visitor that receives a TicketCropFragment instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.TicketCropFragment;

public interface TicketCropVisitor {
	void visit(TicketCropFragment fragment);
}
