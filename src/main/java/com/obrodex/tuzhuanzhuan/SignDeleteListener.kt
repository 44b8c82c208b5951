/*
 * Handles operations on one signature view in a page of the sign setting adapter. A tap removes
 * the signature from its OCR result, and edit state changes are passed to the adapter for the same
 * position.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCSignBean
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSetSignFragment
import com.obrodex.tuzhuanzhuan.ui.view.sign.SignView

class SignDeleteListener(@JvmField val ocrResult: RCOcrResultBean,
                         @JvmField val sign: RCSignBean,
                         @JvmField val listener: RCSetSignFragment.SignPageAdapter,
                         @JvmField val position: Int) : SignView.SignOperationListener {
    /**
     * signs must be an ArrayList at runtime, or the cast throws.
     */
    override fun onTap() {
        (ocrResult.signs as ArrayList<RCSignBean>).remove(sign)
        // Turns vertical scrolling back on, then refreshes the item with the "changeSigns"
        // payload, which allows a partial rebind.
        val manager = listener.layoutManager
        if (manager != null) {
            manager.verticalScrollEnabled = true
        }
        listener.notifyItemChanged(position, "changeSigns")
    }

    override fun onEditChanged(editing: Boolean) {
        listener.applyEditState(position, sign, editing)
    }
}
