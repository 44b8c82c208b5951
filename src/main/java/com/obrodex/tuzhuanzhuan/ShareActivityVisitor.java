/*
 * Visitor that receives a ShareActivity instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.ShareActivity;

public interface ShareActivityVisitor {
	void visit(ShareActivity shareActivity);
}
