package com.obrodex.tuzhuanzhuan.wxapi

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.LocalBroadcastHub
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
        // false skips the SDK's app signature check; the app id must be the one registered for
        // this app.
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

        // The broadcast is sent for every response, but "code" is added only for errCode 0 with a
        // SendAuth.Resp, so receivers must treat a missing "code" as no login.
        val sendIntent = Intent("com.obrodex.tuzhuanzhuan.wechatcode")
        // 0 and -2 are BaseResp.ErrCode ERR_OK and ERR_USER_CANCEL; -4 is reported to the user as
        // a refused authorization.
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
        val lbm: LocalBroadcastHub = LocalBroadcastHub.getInstance(this)
        // The actions map, the broadcasting flags and pendingBroadcasts are read and changed
        // inside the receivers lock, so this whole block must stay within it.
        synchronized(lbm.receivers) {
            val action = sendIntent.action
            val type = sendIntent.resolveTypeIfNeeded(lbm.appContext.contentResolver)
            val data = sendIntent.data
            val scheme = sendIntent.scheme
            val categories = sendIntent.categories
            val debug = (sendIntent.flags and Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type $type scheme $scheme of intent $sendIntent")
            }
            val entries = lbm.actions[sendIntent.action]
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: $entries")
                }
                var matched: ArrayList<LocalBroadcastHub.ReceiverRecord>? = null
                for (i in 0 until entries.size) {
                    val receiver = entries[i]
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter ${receiver.filter}")
                    }
                    // A record already flagged during this pass is skipped, so one send queues
                    // each record at most once.
                    if (receiver.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added")
                        }
                    } else {
                        val match = receiver.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager")
                        // IntentFilter.match returns a non-negative match category on success and
                        // a negative NO_MATCH_* code on failure.
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x${Integer.toHexString(match)}")
                            }
                            if (matched == null) {
                                matched = ArrayList()
                            }
                            matched.add(receiver)
                            receiver.broadcasting = true
                        } else if (debug) {
                            val reason = when (match) {
                                IntentFilter.NO_MATCH_CATEGORY -> "category"
                                IntentFilter.NO_MATCH_ACTION -> "action"
                                IntentFilter.NO_MATCH_DATA -> "data"
                                IntentFilter.NO_MATCH_TYPE -> "type"
                                else -> "unknown reason"
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: $reason")
                        }
                    }
                }
                // Flags are cleared before the record is queued; left set, that receiver would be
                // skipped by every later send.
                if (matched != null) {
                    for (i in 0 until matched.size) {
                        matched[i].broadcasting = false
                    }
                    lbm.pendingBroadcasts.add(LocalBroadcastHub.BroadcastRecord(sendIntent, matched))
                    // Message 1 is posted only if none is already waiting, so back-to-back sends
                    // do not stack duplicate messages.
                    if (!lbm.handler.hasMessages(1)) {
                        lbm.handler.sendEmptyMessage(1)
                    }
                }
            }
        }

        // Closes after every response, whatever the result and whether or not a code was sent.
        finish()
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
