package com.obrodex.tuzhuanzhuan

import androidx.lifecycle.Observer
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay

/** Marks the retain dialog's pay way that is chosen. */
class PayObserver(private val binding: RetainDialogBinding) : Observer<RCPayWay> {
    override fun onChanged(value: RCPayWay) {
        binding.wechatPay.isSelected = value == RCPayWay.WECHAT
        binding.aliPay.isSelected = value == RCPayWay.ALI
    }
}
