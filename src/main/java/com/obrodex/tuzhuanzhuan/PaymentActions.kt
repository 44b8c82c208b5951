package com.obrodex.tuzhuanzhuan

/** Handler of the retain dialog's layout: its buttons call these. */
interface PaymentActions {
    fun confirmPay()

    fun close()

    fun payWechat()

    fun payAli()

    fun contactService()
}
