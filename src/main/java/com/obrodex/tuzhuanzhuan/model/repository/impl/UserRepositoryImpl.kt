/*
 * Exposes the user-facing API on top of two remote services. Most methods forward their arguments
 * to a single ApiService2 call inside safeCall from BaseRepository, while getAbTest forwards to
 * AbTestService. Several methods read the cached AppPreferences.userInfo to decide whether to send
 * the stored usertoken or null with the request. Payment runs in two steps: createPayOrder obtains
 * or reuses a pay package string and posts the order, then getUserInfo polls the order state and
 * reloads the profile with the cached username and token. verifyIdentity builds a signed JSON body
 * by hand instead of going through safeCall.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.gson.Gson
import com.hd.rectificationlib.model.PersonalInfo
import com.hd.trans.network.PreferenceMgr
import com.obrodex.tuzhuanzhuan.AbTestService
import com.obrodex.tuzhuanzhuan.ApiService2
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ClickTimeHolder
import kotlinx.coroutines.delay
import com.obrodex.tuzhuanzhuan.SignUtil
import com.obrodex.tuzhuanzhuan.TimeService
import com.obrodex.tuzhuanzhuan.UserApi
import com.obrodex.tuzhuanzhuan.getDeviceId
import com.obrodex.tuzhuanzhuan.global.PackageForever
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.AbResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCApiUser
import com.obrodex.tuzhuanzhuan.model.bean.RCPayTypeBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay
import com.obrodex.tuzhuanzhuan.model.bean.RCPostPayBean
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCWeChatAppId
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import java.math.BigInteger
import java.security.MessageDigest
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * timeService is only handed on to BaseRepository; the class keeps no other state and reads user
 * data from AppPreferences at each call.
 */
class UserRepositoryImpl(
    private val userApi: ApiService2,
    private val abTestService: AbTestService,
    timeService: TimeService
) : BaseRepository(timeService), UserApi {

    /**
     * Returned directly, without the safeCall wrapper used by most other methods.
     */
    override suspend fun getAbTest(content: String, uid: Int, phone: String): AbResponse {
        return abTestService.fetch(content, uid, phone)
    }

    override suspend fun loginWithCode(code: String, clienttype: String, showvip: Int): RCApiUser {
        return safeCall {
            userApi.loginAppWechat(code, clienttype, showvip)
        }
    }

    override suspend fun getUserById(accessToken: String): RCApiUser {
        return safeCall {
            // The stored token is sent only when the cached user is VIP and the token is
            // non-empty; otherwise null goes out in its place.
            var userToken: String? = null
            if (AppPreferences.userInfo.isVip()) {
                if (!TextUtils.isEmpty(AppPreferences.userInfo.usertoken)) {
                    userToken = AppPreferences.userInfo.usertoken
                }
            }
            userApi.bindAccelerate(userToken, accessToken)
        }
    }

    override suspend fun registerUser(account: String, smsCode: String, imageCode: String?): RCApiUser {
        return safeCall {
            // TextUtils.isEmpty is true for null as well as "", so the else branch only runs with
            // non-null text and the !! there cannot throw.
            if (TextUtils.isEmpty(imageCode)) {
                userApi.safLoginQuick(account, smsCode, 1)
            } else {
                userApi.loginQuick(account, smsCode, imageCode!!, 1)
            }
        }
    }

    override suspend fun loginWithPassword(account: String, usertoken: String): RCApiUser {
        return safeCall {
            userApi.memProfile(account, usertoken)
        }
    }

    override suspend fun updateUserStatus(openid: String, accountType: Int): RCApiUser {
        return safeCall {
            // Same VIP-gated token choice as in getUserById.
            var userToken: String? = null
            if (AppPreferences.userInfo.isVip()) {
                if (!TextUtils.isEmpty(AppPreferences.userInfo.usertoken)) {
                    userToken = AppPreferences.userInfo.usertoken
                }
            }
            userApi.virtualActBindOpenId(userToken, openid, accountType)
        }
    }

    // Polls the order state, then reloads the profile until it comes back successfully (5 tries each).
    override suspend fun getUserInfo(openid: String): RCApiUser {
        // Username and token are read once before polling, so a login change during the waits is
        // not picked up.
        val userInfo = AppPreferences.userInfo
        val userName = userInfo.username
        val password = userInfo.usertoken
        var payAttempts = 0
        // Worst case for the order state is the first check after 2 s plus four more after 2 s
        // each, about 10 s in all; the profile phase then adds up to five reads, each 1 s apart.
        delay(2000)
        // Unlike most methods these calls are not wrapped in safeCall; a null response throws from
        // !!, and a failure is rethrown as ApiException carrying the last response's url, code and
        // message.
        var payState = userApi.payOrderState(openid, userName)!!
        while (!payState.isSuccess()) {
            payAttempts++
            if (payAttempts >= 5) {
                throw ApiException(payState.requestUrl, payState.code, payState.message)
            }
            delay(2000)
            payState = userApi.payOrderState(openid, userName)!!
        }
        var profileAttempts = 0
        while (true) {
            delay(1000)
            val user = userApi.memProfile(userName, password)!!
            if (user.isSuccess()) {
                return user
            }
            profileAttempts++
            if (profileAttempts >= 5) {
                throw ApiException(user.requestUrl, user.code, user.message)
            }
        }
    }

    override suspend fun createPayOrder(
        amount: Float,
        packageId: Int,
        payWay: RCPayWay,
        payParam: String
    ): RCPayTypeBean {
        // A non-empty payParam is used as is; an empty one is replaced by the paypack fetched for
        // this amount and packageId, with 447 passed as given.
        var pp = payParam
        if (TextUtils.isEmpty(pp)) {
            val result = safeCall { userApi.payOrderParam(amount, 447, packageId) }
            pp = result.paypack
        }

        return safeCall {
            // The posted body pairs the pay package with payWay.value.
            userApi.payAppOrder(RCPostPayBean(pp, payWay.value).toRequestBody())
        }
    }

    override suspend fun getUserSummary(androidId: String): RCApiUser {
        return safeCall {
            userApi.virtualActRegister("andriod", androidId, 1)
        }
    }

    override suspend fun getVipPackages(): VipPackage {
        // Only the PackageForever package is fetched; its id is reused in the result and each
        // price and text field is copied from pkg.package in constructor order.
        val pkg = safeCall {
            userApi.getPackagePrice(PackageForever.id)
        }
        return VipPackage(
            PackageForever.id,
            pkg.`package`.price,
            pkg.`package`.priceoriginal,
            pkg.`package`.monthspend,
            pkg.`package`.packagetitle,
            pkg.`package`.pricedes,
            pkg.`package`.priceoriginaldesc,
            pkg.`package`.discountdesc,
            pkg.`package`.paypack
        )
    }

    override suspend fun getOrderList(account: String, imageCode: String, verifytype: String): RCApiData {
        return safeCall {
            var userToken: String? = null
            // Here the token is gated by needBindVirtual rather than isVip.
            if (AppPreferences.userInfo.needBindVirtual()) {
                if (!TextUtils.isEmpty(AppPreferences.userInfo.usertoken)) {
                    userToken = AppPreferences.userInfo.usertoken
                }
            }
            // An empty or null imageCode selects safSmsVerify, which takes no captcha text.
            if (TextUtils.isEmpty(imageCode)) {
                userApi.safSmsVerify(account, verifytype, userToken)
            } else {
                userApi.smsVerify(account, imageCode, verifytype, userToken)
            }
        }
    }

    override suspend fun bindPhone(token: String, showVip: Int): RCApiUser {
        return safeCall {
            userApi.loginAccelerate(token, showVip)
        }
    }

    override suspend fun verifyIdentity(user: RCUser): PersonalInfo {
        // The LinkedHashMap keeps insertion order for the JSON body, while the signature uses the
        // TreeMap order given by SignUtil.ParamOrderComparator.
        val map = LinkedHashMap<String, Any>()
        // Milliseconds divided by 1000 in whole numbers, e.g. 12345678 becomes 12345.
        map["timestamp"] = PreferenceMgr.getInstance().serverTimeStamp / 1000
        map["productinfo"] = "08BA0178EB6A9526EBEAACBF48B9489D8BA1D1BB860263B681E97202E5F73399FE8A32123E747388"
        map["deviceid"] = getDeviceId()
        map["usertoken"] = user.usertoken
        var treeMap: TreeMap<String, Any>? = null
        if (map.isEmpty()) {
            treeMap = null
        } else {
            treeMap = TreeMap(SignUtil.ParamOrderComparator())
            treeMap.putAll(map)
        }
        // Sorted "key=value" pairs joined by '&', followed by the signing key.
        var signParam = ""
        if (treeMap != null && treeMap.isNotEmpty()) {
            val stringBuilder2 = StringBuilder()
            for ((key, value) in treeMap) {
                stringBuilder2.append(key).append("=").append(value).append("&")
            }
            signParam = stringBuilder2.toString()
            // Drops the trailing '&' before the key is appended, e.g. "a=1&b=2&" becomes
            // "a=1&b=2".
            signParam = signParam.substring(0, signParam.length - 1)
            signParam += SignUtil.key
        }
        var sign: String
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(signParam.toByteArray())
            // Signum 1 reads the digest as a positive number, and toString(16) prints no leading
            // zeros, so the hex text can be shorter than 32 characters before
            // ClickTimeHolder.format receives it.
            sign = BigInteger(1, digest.digest()).toString(16)
            sign = ClickTimeHolder.format(sign)
        } catch (e: Exception) {
            throw RuntimeException("MD5加密错误:" + e.message, e)
        }

        // datasign is added after hashing, so it is absent from the signed string but present,
        // last, in the JSON.
        map["datasign"] = sign
        val gson = Gson()
        val data = gson.toJson(map)
        val body = data.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        // Not wrapped in safeCall; a null response throws from !!.
        return userApi.memBasicInfo(body)!!
    }

    override suspend fun getCaptchaImage(): Bitmap {
        val apiData = safeCall {
            // The image comes back as text in apiData.message and is decoded into a Bitmap by
            // BitmapUtils.
            userApi.imgVerify("80", "45", "4", "15")
        }
        return BitmapUtils.getImageCodeBitmapFromString(apiData.message)
    }

    override suspend fun getWeChatAppId(): RCWeChatAppId {
        return safeCall {
            userApi.getAppId("")
        }
    }

    override suspend fun getMessageList(account: String, usertoken: String): RCApiData {
        return safeCall {
            userApi.checkToken(account, usertoken)
        }
    }

    override suspend fun updateUserProfile(bindAccount: String, smsCode: String, imageCode: String?): RCApiUser {
        return safeCall {
            // imageCode is passed on only when non-empty, so "" is sent as null.
            var img: String? = null
            if (!TextUtils.isEmpty(imageCode)) {
                img = imageCode
            }
            var userToken: String? = null
            if (AppPreferences.userInfo.isVip() && !TextUtils.isEmpty(AppPreferences.userInfo.usertoken)) {
                userToken = AppPreferences.userInfo.usertoken
            }
            userApi.virtualActBind(userToken, bindAccount, smsCode, img)
        }
    }
}
