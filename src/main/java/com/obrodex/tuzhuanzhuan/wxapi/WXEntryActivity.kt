/*
 * Handles the callback that the WeChat SDK delivers for a login authorization. onCreate builds an
 * IWXAPI from the stored app id and passes it the launching intent, and the SDK then calls back
 * onReq or onResp on this activity. For a refusal, a cancellation or any other error, onResp shows
 * a toast. In every case it then sends one local broadcast with a fixed action and closes the
 * activity. Only a successful SendAuth.Resp adds a "code" extra, so a receiver must treat a
 * broadcast without that extra as no login.
 */
package com.obrodex.tuzhuanzhuan.wxapi

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory


class WXEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var wxApi: IWXAPI    //使用IWXAPI（微信接口 API），创建一个用于统一调度和交互的对象

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 去除状态栏
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The API object must exist before handleIntent runs, because handleIntent reads the SDK
        // result carried by the intent that started this activity and dispatches it to onReq or
        // onResp.
        wxApi = WXAPIFactory.createWXAPI(this, AppPreferences.wxAppId, false)
        wxApi.handleIntent(
            intent,
            this
        )
    }


    override fun onReq(baseReq: BaseReq) {
        Log.d("TAG", "onReq() called with: baseReq = [$baseReq]")
    }

    override fun onResp(baseResp: BaseResp) {

        val sendIntent = Intent("com.obrodex.tuzhuanzhuan.wechatcode")
        // The codes 0, -2 and -4 each have their own branch, and any other value shows the generic
        // failure toast. A 0 whose response is not a SendAuth.Resp still sends the broadcast, but
        // with no code.
        when (baseResp.errCode) {
            -4 -> {
                AppUtils.showToastSafely("用户拒绝授权")
            }
            -2 -> {
                AppUtils.showToastSafely("用户取消登录")
            }
            0 -> {
                if (baseResp is SendAuth.Resp) {
                    sendIntent.putExtra("code", baseResp.code)
                }
            }
            else -> AppUtils.showToastSafely("登录失败")
        }

        // 通过本地广播把授权结果发给已注册的接收者
        LocalBroadcastManager.getInstance(this).sendBroadcast(sendIntent)

        // finish runs after the broadcast for every code, so this activity never stays open once a
        // response has been handled.
        finish()
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
