/*
 * Makes the quick-OCR request on its own, through Retrofit built by NetworkModule and wrapped in
 * BaseRepository.withDefault, against LocalApiServer. setUp fixes the ANDROID_ID, resets the
 * stored device id and clock offset, and starts the server. The single test sends one readable
 * PNG, expecting an empty text and a task tag, and then bytes that are no image, expecting an
 * ApiException carrying the server's code.
 */
package com.obrodex.tuzhuanzhuan.network

import android.provider.Settings
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.OcrApi
import com.obrodex.tuzhuanzhuan.TimeService
import com.obrodex.tuzhuanzhuan.di.NetworkModule
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The quick-OCR call as OcrRepositoryImpl makes it: OcrApi.quickOcr through BaseRepository.withDefault. */
@RunWith(RobolectricTestRunner::class)
class QuickOcrCallTest {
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

    /**
     * Fixed call arguments with the image bytes as an octet-stream body. withDefault is what turns
     * a refusing answer into the exception checked below.
     */
    private suspend fun BaseRepository.ocr(api: OcrApi, bytes: ByteArray) = withDefault {
        api.quickOcr("ocr", "CHN_ENG", "page.png", 3, 2, 2, 0, "none", null,
            bytes.toRequestBody("application/octet-stream".toMediaType()))
    }

    @Test
    fun quickOcrAnswersTheTextAndARefusalSurfacesAsApiException() = runBlocking {
        // The Retrofit and client come from NetworkModule's factories, so the request passes
        // through whatever interceptors createHttpClient installs.
        val app = NetworkModule.createAppRetrofit(NetworkModule.createHttpClient())
        val repo = BaseRepository(app.create(TimeService::class.java))
        val api = app.create(OcrApi::class.java)
        // A 120 by 40 TYPE_INT_RGB image starts with every pixel at zero, so the PNG holds a
        // uniform picture with no text.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        val answer = repo.ocr(api, png.toByteArray())
        assertEquals("", answer.txtcontent) // a blank picture holds no text
        assertTrue(answer.tasktag.isNotEmpty())
        // runCatching keeps the refusal as a value, so its type and code can be asserted instead
        // of failing the test.
        val refused = runCatching { repo.ocr(api, "no picture".toByteArray()) }.exceptionOrNull()
        assertEquals(20011, (refused as ApiException).errorCode)
        // the callers show ApiException's message; the code came from the server's answer
    }
}
