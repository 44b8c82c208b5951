/*
 * Drives the app's network stack against LocalApiServer: the server-time offset, cloud control,
 * the A/B group, retrying after a stale clock, the answer built when the host cannot be reached,
 * and the request signature. setUp fixes the ANDROID_ID, resets the stored device id and time
 * offset, and starts the server. The last test needs no server: it puts SignInterceptor in front
 * of a terminal interceptor that captures the signed request.
 */
package com.obrodex.tuzhuanzhuan.network

import android.provider.Settings
import com.obrodex.tuzhuanzhuan.AbTestService
import com.obrodex.tuzhuanzhuan.ApiService2
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.CloudControlApi2
import com.obrodex.tuzhuanzhuan.CloudControlDelegate
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.SignInterceptor
import com.obrodex.tuzhuanzhuan.TimeService
import com.obrodex.tuzhuanzhuan.di.NetworkModule
import com.obrodex.tuzhuanzhuan.getDeviceId
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class StartupCallsTest {
    private lateinit var server: LocalApiServer

    @Before
    fun setUp() {
        Settings.Secure.putString(FragmentUtils.context.contentResolver, Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3e41")
        AppPreferences.androidId = ""
        AppPreferences.diffTime = 0L
        server = LocalApiServer().start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun startUpCallsReachTheLocalServer() = runBlocking {
        // One client is shared by the app, storage and H5 Retrofits, so all three calls go through
        // the same interceptors.
        val client = NetworkModule.createHttpClient()
        val app = NetworkModule.createAppRetrofit(client)
        val storage = NetworkModule.createStorageRetrofit(client)
        val h5 = NetworkModule.createH5Retrofit(client)
        // server time: BaseRepository keeps the offset that signs each request
        BaseRepository(app.create(TimeService::class.java)).sureDiffTime(false)
        // The offset must have been written: it must be nonzero yet under 2 s, as expected from a
        // server on the same machine.
        assertTrue(AppPreferences.diffTime != 0L && Math.abs(AppPreferences.diffTime) < 2_000)
        val control = CloudControlDelegate(storage.create(CloudControlApi2::class.java))
            .getCloudControl("com.obrodex.tuzhuanzhuan")
        assertEquals(3, control.free_times)
        assertTrue(control.is_open && "1.6.8.0" in control.versions)
        // The assertion mirrors the server's rule: an even device-id hash gives group A. A
        // negative odd hash gives -1 under Kotlin's %, which is also B.
        val group = h5.create(AbTestService::class.java).fetch(getDeviceId(), 447, "1.6.8.0").test_type
        assertEquals(if (getDeviceId().hashCode() % 2 == 0) "A" else "B", group)
        assertEquals(32, getDeviceId().length)
    }

    @Test
    fun staleClockTakesTheTimeRefreshAndRetryBranch() = runBlocking {
        val client = NetworkModule.createHttpClient()
        val app = NetworkModule.createAppRetrofit(client)
        val repo = BaseRepository(app.create(TimeService::class.java))
        val api = app.create(ApiService2::class.java)
        // A clock offset one day in the past makes the signed timestamp stale. safeCall must then
        // refresh the offset and retry, ending with code 10000 and an offset under 2 s.
        AppPreferences.diffTime = -86_400_000L
        val answer = repo.safeCall { api.checkToken("13800000000", "token") }
        assertEquals(10000, answer.code)
        assertTrue(Math.abs(AppPreferences.diffTime) < 2_000)
        // RequestUrlInterceptor names the request in every POST answer
        assertTrue(answer.requestUrl.endsWith("/api/v4/checktoken"))
        // An empty token is refused after the same path, and it surfaces as an AppException
        // carrying the server's 11002.
        val refused = runCatching { repo.safeCall { api.checkToken("13800000000", "") } }.exceptionOrNull()
        assertEquals(11002, (refused as com.obrodex.frame.exception.AppException).errorCode)
    }

    @Test
    fun unreachableHostGivesTheDomainSwitchFailureAnswer() {
        // Nothing listens on port 1 of the loopback address, yet the client does not throw. It
        // returns a built response with code 10003 and a JSON body.
        val response = NetworkModule.createHttpClient()
            .newCall(Request.Builder().url("http://127.0.0.1:1/api/v4/getutctime").build()).execute()
        assertEquals(10003, response.code)
        assertTrue(response.body!!.string().startsWith("{"))
    }

    @Test
    fun signatureCoversSortedParametersTimeAndDevice() {
        // A known device id and a 5 s offset make the expected timestamp and signature computable
        // here.
        AppPreferences.androidId = "d".repeat(32)
        AppPreferences.diffTime = 5_000L
        var seen: Request? = null
        // SignInterceptor runs first. The second interceptor records the signed request and
        // answers 200 "{}" itself, so nothing goes to the network.
        val client = OkHttpClient.Builder().addInterceptor(SignInterceptor()).addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                .body("{}".toResponseBody()).build()
        }.build()
        client.newCall(Request.Builder().url("http://127.0.0.1/a?b=2&a=1").build()).execute()
        val sent = seen!!
        val stamp = sent.header("timestamp")!!.toLong()
        // The timestamp is in seconds of the offset clock. Example: now 1000000 ms plus 5000 gives
        // 1005. A tolerance of 1 covers a second boundary between signing and checking.
        assertTrue(Math.abs(stamp - (System.currentTimeMillis() + 5_000) / 1000) <= 1)
        // Parameters sorted by name (a before b, though sent as b then a), then deviceid,
        // productinfo as actually sent and timestamp, joined with &. The salt string follows with
        // no separator.
        val signed = "a=1&b=2&deviceid=${"d".repeat(32)}&productinfo=${sent.header("productinfo")}&timestamp=$stamp" +
            "SIGN_SALT_PLACEHOLDER"
        // BigInteger's hex drops leading zeros, so padStart restores the full 32 digits an MD5 hex
        // string has.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.toByteArray())).toString(16).padStart(32, '0')
        assertEquals(md5, sent.header("datasign"))
        // a non-empty "none" parameter takes every query parameter off the address
        client.newCall(Request.Builder().url("http://127.0.0.1/a?none=x&b=2").build()).execute()
        // With the none parameter present, the address loses its query, and b reaches the server
        // as a header with the same value.
        assertEquals(null, seen!!.url.query)
        assertEquals("2", seen!!.header("b"))
    }
}
