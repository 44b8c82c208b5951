package com.obrodex.tuzhuanzhuan

import com.hd.rectificationlib.model.PersonalInfo
import com.obrodex.tuzhuanzhuan.model.bean.PkgResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCApiUser
import com.obrodex.tuzhuanzhuan.model.bean.RCPayParamBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPayTypeBean
import com.obrodex.tuzhuanzhuan.model.bean.RCWeChatAppId

/**
 * Every endpoint suspends, so callers need a coroutine, and every result is nullable, so callers
 * must handle null. Most calls send FormField values; payAppOrder and memBasicInfo take a whole
 * RequestBody instead. Only some usertoken, account and imgcode fields accept null. The rest,
 * including the Int showvip flag, must be given.
 */
interface ApiService2 {
    /**
     * The "packageid" key here matches the one payOrderParam sends, and both take an Int. Field
     * keys are the FormField strings exactly as written, such as "andriodid" and "none". Renaming
     * a Kotlin parameter leaves them unchanged.
     */
    @ApiPath("/api/v4/getpackageprice")
    @FormEncoded
    suspend fun getPackagePrice(@FormField("packageid") id: Int): PkgResponse?

    @ApiPath("/api/v4/getappid")
    @FormEncoded
    suspend fun getAppId(@FormField("none") none: String): RCWeChatAppId?

    @ApiPath("/api/v4/payapporder")
    suspend fun payAppOrder(@ParamAnnotation body: RequestBody): RCPayTypeBean?

    @ApiPath("api/v4/payorderstate")
    @FormEncoded
    suspend fun payOrderState(
        @FormField("orderno") orderno: String,
        @FormField("account") account: String
    ): RCApiData?

    @ApiPath("/api/v4/payorderparm")
    @FormEncoded
    suspend fun payOrderParam(
        @FormField("orderprice") orderprice: Float,
        @FormField("productid") productid: Int,
        @FormField("packageid") packageid: Int
    ): RCPayParamBean?

    @ApiPath("/api/v4/checktoken")
    @FormEncoded
    suspend fun checkToken(
        @FormField("account") account: String,
        @FormField("usertoken") usertoken: String
    ): RCApiData?

    @ApiPath("api/v4/imgverify")
    @FormEncoded
    suspend fun imgVerify(
        @FormField("width") w: String,
        @FormField("height") h: String,
        @FormField("length") l: String,
        @FormField("fontsize") f: String
    ): RCApiData?

    @ApiPath("api/v4/smsverify")
    @FormEncoded
    suspend fun smsVerify(
        @FormField("account") account: String,
        @FormField("imgcode") imgcode: String,
        @FormField("verifytype") verifytype: String,
        @FormField("usertoken") usertoken: String?
    ): RCApiData?

    @ApiPath("api/v4/safloginquick")
    @FormEncoded
    suspend fun safLoginQuick(
        @FormField("account") account: String,
        @FormField("smscode") smscode: String,
        @FormField("showvip") showvip: Int
    ): RCApiUser?

    @ApiPath("api/v4/loginquick")
    @FormEncoded
    suspend fun loginQuick(
        @FormField("account") account: String,
        @FormField("smscode") smscode: String,
        @FormField("imgcode") imgcode: String,
        @FormField("showvip") showvip: Int
    ): RCApiUser?

    @ApiPath("api/v4/loginappwechat")
    @FormEncoded
    suspend fun loginAppWechat(
        @FormField("wechatcode") wechatcode: String,
        @FormField("clienttype") clienttype: String,
        @FormField("showvip") showvip: Int
    ): RCApiUser?

    @ApiPath("/api/v4/loginaccelerate")
    @FormEncoded
    suspend fun loginAccelerate(
        @FormField("accesstoken") accesstoken: String,
        @FormField("showvip") showvip: Int
    ): RCApiUser?

    @ApiPath("api/v4/bindaccelerate")
    @FormEncoded
    suspend fun bindAccelerate(
        @FormField("usertoken") usertoken: String?,
        @FormField("accesstoken") accesstoken: String
    ): RCApiUser?

    @ApiPath("/api/v4/virtualactregister")
    @FormEncoded
    suspend fun virtualActRegister(
        @FormField("devicetype") devicetype: String,
        @FormField("andriodid") andriodid: String,
        @FormField("showvip") showvip: Int
    ): RCApiUser?

    @ApiPath("api/v4/virtualactbindopenid")
    @FormEncoded
    suspend fun virtualActBindOpenId(
        @FormField("usertoken") usertoken: String?,
        @FormField("openid") openid: String,
        @FormField("accounttype") accounttype: Int
    ): RCApiUser?

    @ApiPath("api/v4/virtualactbind")
    @FormEncoded
    suspend fun virtualActBind(
        @FormField("usertoken") usertoken: String?,
        @FormField("bindaccount") bindaccount: String,
        @FormField("smscode") smscode: String,
        @FormField("imgcode") imgcode: String?
    ): RCApiUser?

    @ApiPath("api/v4/membasicinfo")
    suspend fun memBasicInfo(@ParamAnnotation body: RequestBody): PersonalInfo?

    @ApiPath("api/v4/memprofile")
    @FormEncoded
    suspend fun memProfile(
        @FormField("account") account: String,
        @FormField("usertoken") usertoken: String
    ): RCApiUser?

    @ApiPath("api/v4/safsmsverify")
    @FormEncoded
    suspend fun safSmsVerify(
        @FormField("account") account: String?,
        @FormField("verifytype") verifytype: String,
        @FormField("usertoken") usertoken: String?
    ): RCApiData?
}
