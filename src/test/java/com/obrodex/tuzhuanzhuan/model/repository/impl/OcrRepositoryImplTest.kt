/*
 * Runs a camera-words OCR from a drawn image through the app's own ocrRepository against
 * LocalApiServer. setUp sets the device's ANDROID_ID, resets the device id and clock offset that
 * AppPreferences keeps across tests, and starts the server; tearDown stops it. NATIVE graphics
 * mode makes Robolectric rasterise the drawn text into real pixels, so the server has something to
 * read.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.provider.Settings
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Quick OCR of a photo as the crop screens start it: the app's OcrService crops it and the server reads it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrRepositoryImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun setUp() {
        // The secure ANDROID_ID is written before the stored device id is reset, so any id derived
        // during the test comes from this value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3e41")
        AppPreferences.androidId = ""
        AppPreferences.diffTime = 0L
        // start() returns the running server, and the same instance is kept for tearDown.
        server = LocalApiServer().start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aCroppedPhotoIsRecognisedByTheServer() = runBlocking {
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use {
            // A white 300 by 100 bitmap with "Total 42" drawn at 40 px, baseline 65, saved as a
            // PNG.
            Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .also { Canvas(it).drawText("Total 42", 20f, 65f, Paint().apply { textSize = 40f; isAntiAlias = true }) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // isCropAll asks for the whole photo as the crop. The result must still name a crop file
        // separate from the photo.
        val bean = RCOcrResultBean(ocrType = RCOcrType.CameraWords, originalFile = photo.path, isCropAll = true)
        // A single call both writes the crop and sends it for recognition; the returned bean
        // carries the text the server answered.
        val result = AppComponent.get(app).ocrRepository.updateResult(bean)
        // the crop was saved as its own file and sent; the server answers the text it reads in it
        assertTrue(File(result.cropFile).isFile && result.cropFile != photo.path)
        assertEquals("Total 42", result.txtContentLine)
        assertTrue(result.isHaveOcr)
    }
}
