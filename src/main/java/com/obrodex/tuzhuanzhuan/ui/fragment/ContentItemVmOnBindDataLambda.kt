/*
 * When run, logs a copy click, puts one ticket field's content on the clipboard, and shows a toast
 * that names the copied field.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Context
import android.text.ClipboardManager
import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ContentItemBinding
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCTicketInfo

/**
 *
 * 点击复制：埋点后把内容复制到剪贴板并提示
 */
class ContentItemVmOnBindDataLambda(val dataBinding: ContentItemBinding, val data: RCTicketInfo) : () -> Unit {

    override fun invoke() {
        SensorsHelper.trackClick(
            page = "证件结果页",
            module = "信息tab",
            button = "复制"
        )
        (dataBinding.contentView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(data.content)
        // The toast text is a fixed resource string followed by the field title, so it is empty
        // only if both parts are empty.
        val toast = dataBinding.contentView.context.getString(2131821725) + data.title
        if (!TextUtils.isEmpty(toast)) {
            AppUtils.toast.show(toast)
        }
    }
}
