package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType

/**
 * The result screen's export panel: copy (when showCopy) and the share ways. componentIndex 1 means the
 * whole record, so copy then takes all pages (callback(true)).
 */
class SharePop(activity: Activity, private val componentIndex: Int, showCopy: Boolean) {
    var callback: (Boolean) -> Unit = {}
    var onShareType: (RCShareType) -> Unit = {}

    private val types = RCShareType.values().filter { it != RCShareType.TXT && it != RCShareType.SYSTEM_IMAGE }
    private val dialog: Dialog

    init {
        val labels = (if (showCopy) listOf(activity.getString(R.string.copy)) else emptyList()) + types.map { it.value }
        dialog = AlertDialog.Builder(activity).setItems(labels.toTypedArray()) { _, which ->
            val typeIndex = if (showCopy) which - 1 else which
            if (typeIndex < 0) callback(componentIndex == 1) else onShareType(types[typeIndex])
        }.create()
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
