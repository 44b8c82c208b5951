/*
 * Turns the WeChat SDK's payment callback into an event on the LiveEventBus channel
 * "KEY_PAY_RESULT". Both onCreate and onNewIntent pass the current intent to an IWXAPI built from
 * the stored app id, and the SDK then calls onResp here. Only responses of the pay command type
 * post an event. That event carries the PayResp extData, WECHAT as the pay way, and SUCCESS,
 * CANCEL or FAIL chosen from the error code. Requests are ignored, and every response, whether or
 * not it is a payment, finishes the activity.
 */
package com.obrodex.tuzhuanzhuan.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCPayStatus
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付回调 activity
 */
class WXPayEntryActivity:Activity(), IWXAPIEventHandler{

    lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before any content is attached, so this call comes
        // first, ahead of the SDK dispatch, which can finish the activity.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        wxApi = WXAPIFactory.createWXAPI(this, AppPreferences.wxAppId)
        wxApi.handleIntent(intent,this)
    }

    override fun onNewIntent(intent: Intent) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later calls to getIntent see this callback
        // rather than the one that first launched the activity. handleIntent then dispatches it
        // through the wxApi created in onCreate.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }




    override fun onReq(req: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Example: a PayResp whose extData is "abc" posts "abc". A response of the pay type
            // that is not a PayResp posts an empty string instead.
            val prepayId : String
            if (baseResp is PayResp) {
                prepayId = baseResp.extData
            }else{
                prepayId = ""
            }
            // Only ERR_OK and ERR_USER_CANCEL map to their own status, and every other error code
            // is posted as FAIL.
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT").post(RCEvent.EventPayResult(prepayId,RCPayWay.WECHAT,RCPayStatus.SUCCESS))
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT").post(RCEvent.EventPayResult(prepayId,RCPayWay.WECHAT,RCPayStatus.CANCEL))
                }
                else -> {
                    LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT").post(RCEvent.EventPayResult(prepayId,RCPayWay.WECHAT,RCPayStatus.FAIL))
                }
            }
        }
        // finish sits outside the type check, so a response of any other type closes the activity
        // without posting anything.
        finish()
    }
}
