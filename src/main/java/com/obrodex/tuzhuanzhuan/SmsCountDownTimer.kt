package com.obrodex.tuzhuanzhuan

import android.os.CountDownTimer
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPhoneLoginFragment

/** The wait before another SMS code may be asked for: the send button counts the seconds down, then comes back. */
class SmsCountDownTimer(private val fragment: RCPhoneLoginFragment, millis: Long) : CountDownTimer(millis, 1000L) {
    private fun sendButton() = (fragment.binding as RcPhoneLoginBinding).tvSendSms

    override fun onTick(millisUntilFinished: Long) {
        sendButton().isEnabled = false
        sendButton().text = fragment.getString(R.string.login_sms_wait, (millisUntilFinished + 999) / 1000)
    }

    override fun onFinish() {
        sendButton().isEnabled = true
        sendButton().setText(R.string.login_send_sms)
    }
}
