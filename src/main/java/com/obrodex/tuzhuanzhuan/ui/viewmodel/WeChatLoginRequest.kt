/*
 * Starts WeChat authorization by resolving the app id, registering it with the WeChat SDK and
 * sending a user-info scoped auth request. It returns whether the SDK accepted sending the
 * request.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatLoginRequest(private val model: LoginViewModel) {

    suspend fun run(): Boolean {
        var appId = AppPreferences.wxAppId
        // A null or empty stored id falls back to fetching one through userRepository.
        if (TextUtils.isEmpty(appId)) {
            appId = model.userRepository.getWeChatAppId().appid
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(model.context, appId, true)
        api.registerApp(appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        return api.sendReq(req)
    }
}
