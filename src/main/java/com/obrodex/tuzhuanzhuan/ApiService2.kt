/*
 * Declares the Retrofit client for a set of v4 POST endpoints. They cover package pricing, payment
 * orders, image and SMS verification, several login routes and account binding. Most methods send
 * form-encoded fields, but payAppOrder and memBasicInfo take a prebuilt RequestBody, so the caller
 * chooses its content and content type. Every method is a suspend function that returns a nullable
 * decoded bean: login and binding calls return RCApiUser, and verification and state checks return
 * RCApiData. Paths with a leading slash resolve against the host root, while the others resolve
 * relative to the base URL; the difference only matters if that base URL carries a path.
 */
package com.obrodex.tuzhuanzhuan

import com.hd.rectificationlib.model.PersonalInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.obrodex.tuzhuanzhuan.model.bean.PkgResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCApiUser
import com.obrodex.tuzhuanzhuan.model.bean.RCPayParamBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPayTypeBean
import com.obrodex.tuzhuanzhuan.model.bean.RCWeChatAppId

/**
 * Retrofit generates the implementation of this interface at runtime. For these suspend methods, a
 * non-2xx response is thrown as an HttpException rather than returned as null. In form-encoded
 * calls, a String? parameter passed as null is left out of the body entirely. For example,
 * smsVerify with a null usertoken sends only account, imgcode and verifytype.
 */
interface ApiService2 {
    /**
     * Non-string fields are encoded with toString, so id 12 produces the body packageid=12. The
     * Float orderprice in payOrderParam is encoded the same way, so 9.9f becomes orderprice=9.9.
     */
    @POST("/api/v4/getpackageprice")
    @FormUrlEncoded
    suspend fun getPackagePrice(@Field("packageid") id: Int): PkgResponse?

    @POST("/api/v4/getappid")
    @FormUrlEncoded
    suspend fun getAppId(@Field("none") none: String): RCWeChatAppId?

    @POST("/api/v4/payapporder")
    suspend fun payAppOrder(@Body body: RequestBody): RCPayTypeBean?

    @POST("api/v4/payorderstate")
    @FormUrlEncoded
    suspend fun payOrderState(
        @Field("orderno") orderno: String,
        @Field("account") account: String
    ): RCApiData?

    @POST("/api/v4/payorderparm")
    @FormUrlEncoded
    suspend fun payOrderParam(
        @Field("orderprice") orderprice: Float,
        @Field("productid") productid: Int,
        @Field("packageid") packageid: Int
    ): RCPayParamBean?

    @POST("/api/v4/checktoken")
    @FormUrlEncoded
    suspend fun checkToken(
        @Field("account") account: String,
        @Field("usertoken") usertoken: String
    ): RCApiData?

    @POST("api/v4/imgverify")
    @FormUrlEncoded
    suspend fun imgVerify(
        @Field("width") w: String,
        @Field("height") h: String,
        @Field("length") l: String,
        @Field("fontsize") f: String
    ): RCApiData?

    @POST("api/v4/smsverify")
    @FormUrlEncoded
    suspend fun smsVerify(
        @Field("account") account: String,
        @Field("imgcode") imgcode: String,
        @Field("verifytype") verifytype: String,
        @Field("usertoken") usertoken: String?
    ): RCApiData?

    @POST("api/v4/safloginquick")
    @FormUrlEncoded
    suspend fun safLoginQuick(
        @Field("account") account: String,
        @Field("smscode") smscode: String,
        @Field("showvip") showvip: Int
    ): RCApiUser?

    @POST("api/v4/loginquick")
    @FormUrlEncoded
    suspend fun loginQuick(
        @Field("account") account: String,
        @Field("smscode") smscode: String,
        @Field("imgcode") imgcode: String,
        @Field("showvip") showvip: Int
    ): RCApiUser?

    @POST("api/v4/loginappwechat")
    @FormUrlEncoded
    suspend fun loginAppWechat(
        @Field("wechatcode") wechatcode: String,
        @Field("clienttype") clienttype: String,
        @Field("showvip") showvip: Int
    ): RCApiUser?

    @POST("/api/v4/loginaccelerate")
    @FormUrlEncoded
    suspend fun loginAccelerate(
        @Field("accesstoken") accesstoken: String,
        @Field("showvip") showvip: Int
    ): RCApiUser?

    @POST("api/v4/bindaccelerate")
    @FormUrlEncoded
    suspend fun bindAccelerate(
        @Field("usertoken") usertoken: String?,
        @Field("accesstoken") accesstoken: String
    ): RCApiUser?

    @POST("/api/v4/virtualactregister")
    @FormUrlEncoded
    suspend fun virtualActRegister(
        @Field("devicetype") devicetype: String,
        @Field("andriodid") andriodid: String,
        @Field("showvip") showvip: Int
    ): RCApiUser?

    @POST("api/v4/virtualactbindopenid")
    @FormUrlEncoded
    suspend fun virtualActBindOpenId(
        @Field("usertoken") usertoken: String?,
        @Field("openid") openid: String,
        @Field("accounttype") accounttype: Int
    ): RCApiUser?

    @POST("api/v4/virtualactbind")
    @FormUrlEncoded
    suspend fun virtualActBind(
        @Field("usertoken") usertoken: String?,
        @Field("bindaccount") bindaccount: String,
        @Field("smscode") smscode: String,
        @Field("imgcode") imgcode: String?
    ): RCApiUser?

    @POST("api/v4/membasicinfo")
    suspend fun memBasicInfo(@Body body: RequestBody): PersonalInfo?

    @POST("api/v4/memprofile")
    @FormUrlEncoded
    suspend fun memProfile(
        @Field("account") account: String,
        @Field("usertoken") usertoken: String
    ): RCApiUser?

    @POST("api/v4/safsmsverify")
    @FormUrlEncoded
    suspend fun safSmsVerify(
        @Field("account") account: String?,
        @Field("verifytype") verifytype: String,
        @Field("usertoken") usertoken: String?
    ): RCApiData?
}
