/*
 * Declares the app's user operations as suspend functions, so every call must run inside a
 * coroutine. They cover login and registration, profile and status updates, messages, captcha and
 * identity checks, order history, VIP packages, payment orders and A/B test lookup. Eleven of the
 * eighteen methods return RCApiUser or RCApiData wrappers that callers unpack.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import com.hd.rectificationlib.model.PersonalInfo
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.AbResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCApiUser
import com.obrodex.tuzhuanzhuan.model.bean.RCPayTypeBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCWeChatAppId

interface UserApi {

    // 用户相关信息
    suspend fun getUserSummary(token: String): RCApiUser
    suspend fun getUserById(id: String): RCApiUser
    suspend fun loginWithPassword(userName: String, passWord: String): RCApiUser
    suspend fun loginWithCode(phone: String, code: String,deviceType: Int): RCApiUser
    suspend fun bindPhone(
        token: String,
        deviceType: Int
    ): RCApiUser
    suspend fun getUserInfo(token: String): RCApiUser
    /**
     * inviteCode is nullable, so registration can be requested without one.
     */
    suspend fun registerUser(phone: String, password: String, inviteCode: String?): RCApiUser
    /**
     * nickName may be null while profile is always required.
     */
    suspend fun updateUserProfile(userId: String, profile: String, nickName: String?): RCApiUser
    suspend fun updateUserStatus(userId: String, status: Int): RCApiUser
    suspend fun getWeChatAppId(): RCWeChatAppId

    // 其他
    suspend fun getMessageList(userId: String, page: String): RCApiData
    /**
     * Callers must handle a null Bitmap when no captcha image is produced.
     */
    suspend fun getCaptchaImage(): Bitmap?
    suspend fun verifyIdentity(ocrInfo: RCUser): PersonalInfo

    // 详情
    suspend fun getOrderList(userId: String, beginTime: String, endTime: String): RCApiData

    // 支付
    suspend fun getVipPackages(): VipPackage
    suspend fun createPayOrder(id: Float, payWay: Int, payType: RCPayWay, userId: String): RCPayTypeBean

    // 反馈
    suspend fun getAbTest(deviceId: String, productId: Int, version: String): AbResponse
}
