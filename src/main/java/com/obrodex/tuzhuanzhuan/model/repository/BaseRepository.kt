/*
 * Runs service calls through one gate. Each call first makes sure a server clock offset is stored
 * in AppPreferences.diffTime, then returns the answer when its code is 10000 or 11000 and throws
 * ApiException otherwise. Codes 11108 and 11120 force a fresh offset and one retry. The other
 * request methods forward to safeCall, and withRetry repeats it.
 */
package com.obrodex.tuzhuanzhuan.model.repository

import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.TimeService
import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCRCApiServerTime
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository(
    val timeService: TimeService,
) {

    suspend fun sureDiffTime(forceRefresh: Boolean) {
        // An offset of 0 counts as not fetched yet, so it is fetched again before every call until
        // it is nonzero.
        if (AppPreferences.diffTime == 0L || forceRefresh) {
            val timeData: RCRCApiServerTime = timeService.getServerTime()
            if (timeData.isSuccess())
                // utctime is taken in seconds and the offset is kept in milliseconds: a utctime of
                // 1000 with a local clock of 999500 stores 500. A failed answer leaves the old
                // offset.
                AppPreferences.diffTime =
                    timeData.utctime * 1000 - System.currentTimeMillis()
        }
    }

    suspend fun <T : RCApiData> safeCall(
        isRetry:Boolean=true,
        call: suspend () -> T?,
    ): T {
        //确保已获取服务器时间差
        sureDiffTime(false)
        // The services declare nullable answers; an empty one is an error here
        val data = call()!!
        return when (data.code) {
            10000, 11000 -> data
            11108, 11120 -> {
                //刷新时间
                sureDiffTime(true)
                //重试一次
                if (isRetry)
                    // isRetry=false stops the recursion, so a second such code throws.
                    safeCall(isRetry = false, call = call)
                else
                    throw ApiException(
                        data.requestUrl,
                        data.code,
                        data.message,
                    )
            }

            else ->
                throw ApiException(
                    data.requestUrl,
                    data.code,
                    data.message,
                )
        }
    }

    // The repositories call safeCall under these names as well.
    suspend fun <T : RCApiData> executeRequest(call: suspend () -> T?): T = safeCall(call = call)

    suspend fun <T : RCApiData> request(call: suspend () -> T?): T = safeCall(call = call)

    suspend fun <T : RCApiData> withDefault(call: suspend () -> T?): T = safeCall(call = call)

    suspend fun <T : RCApiData> tryLog(call: suspend () -> T?): T = safeCall(call = call)

    /** safeCall again after a failed attempt (a thrown error or a refused answer), three attempts in all. */
    suspend fun <T : RCApiData> withRetry(call: suspend () -> T?): T {
        repeat(2) {
            try {
                // A null answer or a refused code throws here and is printed, then the next
                // attempt runs; only the final call below lets its error escape.
                return safeCall(call = call)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return safeCall(call = call)
    }

    suspend fun <T> withIoContext(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
}
