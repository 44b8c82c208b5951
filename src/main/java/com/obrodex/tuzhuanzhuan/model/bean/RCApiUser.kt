package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Description: 用户信息接口返回bean。
 */

data class RCApiUser(
    var userinfo: com.obrodex.tuzhuanzhuan.model.bean.RCUser = RCUser()
) : RCApiData()
