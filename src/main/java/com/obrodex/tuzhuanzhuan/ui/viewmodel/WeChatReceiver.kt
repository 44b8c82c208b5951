/*
 * Receives the broadcast that carries the WeChat authorization code. A present code goes to the
 * view model's WeChat login, while a missing one clears loading and reports a request error.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class WeChatReceiver(private val viewModel: LoginViewModel) : BroadcastReceiver() {

    @SuppressLint("LogNotTimber")
    override fun onReceive(context: Context?, intent: Intent?) {
        // Passes the broadcast to the analytics SDK's push tracking before handling it.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val code = intent?.getStringExtra("code")
        if (TextUtils.isEmpty(code)) {
            viewModel.hideLoading()
            viewModel.onRequestError()
            return
        } else {
            // code is non-null here because TextUtils.isEmpty returns true for null.
            viewModel.doWeChatLogin(code!!)
        }
    }
}
