/*
 * Writes two 856×540 PNGs, one red and one blue, as the front and back of an ID card, and opens
 * RCTicketCropActivity with them in "resultList". After "next" it polls the repository's records
 * (recursively) for one that has an A4 image path. It then decodes that image and checks its size
 * and the colours at two sample points.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The ID-card crop screen (/app/crop): "next" puts the front and back photos on one A4 page of a new record. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RCTicketCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a solid-colour 856×540 PNG into filesDir and returns its path. That size has the
     * width-to-height ratio of an ID-1 card, 85.6 × 54 mm.
     */
    private fun photo(name: String, color: Int) = File(app.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    @Test
    fun nextComposesFrontAndBackOnAnA4Page() = runBlocking {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // native graphics look up their NIO classes on first use: do that on this thread, not on a worker
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        val pages = arrayListOf(RCOcrResultBean(ocrType = RCOcrType.PapersIdForeground, originalFile = photo("front.png", Color.RED)),
            RCOcrResultBean(ocrType = RCOcrType.PapersIdForeground, originalFile = photo("back.png", Color.BLUE)))
        val activity = Robolectric.buildActivity(RCTicketCropActivity::class.java,
            Intent(app, RCTicketCropActivity::class.java).putParcelableArrayListExtra("resultList", pages)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // "1/2" means the first of the two photos is shown.
        assertEquals("1/2", activity.requireViewById<android.widget.TextView>(R.id.tv_index).text.toString())

        activity.requireViewById<View>(R.id.btn_next).performClick()
        val repository = AppComponent.get(app).localRepository
        var a4 = ""
        // Up to 300 rounds with 20 ms sleeps. An empty string means no record with an A4 image
        // yet.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            a4 = repository.queryRecords(recursive = true).firstOrNull { it.a4Image.imagePath?.isNotEmpty() == true }?.a4Image?.imagePath ?: "" // in the ID folder
            if (a4.isNotEmpty()) break
            Thread.sleep(20)
        }
        val page = BitmapFactory.decodeFile(a4)
        // 2100×2970 has A4's 210:297 ratio at ten pixels per millimetre.
        assertEquals(2100 to 2970, page.width to page.height)
        // the page is a JPEG: colours come back within a few steps
        val front = page.getPixel(1050, 1100)
        val back = page.getPixel(1050, 1850)
        assertTrue(Color.red(front) > 240 && Color.blue(front) < 15)
        assertTrue(Color.blue(back) > 240 && Color.red(back) < 15)
    }
}
