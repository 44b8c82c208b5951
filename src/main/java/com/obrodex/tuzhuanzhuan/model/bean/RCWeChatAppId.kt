package com.obrodex.tuzhuanzhuan.model.bean

/**
 * 微信 RCApi 返回的 app_id
 */
data class RCWeChatAppId(var appid: String) : RCApiData()
