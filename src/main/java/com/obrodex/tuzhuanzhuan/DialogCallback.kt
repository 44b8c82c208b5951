/*
 * Two callbacks for a dialog's cancel and confirm outcomes.
 */
package com.obrodex.tuzhuanzhuan

interface DialogCallback {
    /**
     * 取消
     */
    fun onCancel()

    fun onConfirm()
}
