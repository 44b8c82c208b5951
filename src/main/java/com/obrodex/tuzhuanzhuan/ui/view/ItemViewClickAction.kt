/*
 * Forwards a click on the given view to the owner's callBack, doing nothing while callBack is
 * null.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.view.View

class ItemViewClickAction(private val owner: PuzzlePageView, private val view: View) : Function0<Unit> {
    override fun invoke() {
        owner.callBack?.onItemClick(owner, view)
    }
}
