/*
 * Holds the chosen RCPayWay in LiveData. setPayWay writes it, and observers read it through the
 * read-only payWay.
 */
package com.obrodex.tuzhuanzhuan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay

class PayWayViewModel : BaseViewModel() {
    private val _payWay = MutableLiveData<RCPayWay>()
    val payWay: LiveData<RCPayWay>
        get() = _payWay

    fun setPayWay(payWay: RCPayWay) {
        // Assigning value directly means this must be called on the main thread.
        _payWay.value = payWay
    }
}
