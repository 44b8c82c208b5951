/*
 * Saves a PdfEncrypt record with one result that points at an empty temp file. It opens
 * QuickTransformResultDecryptionFragment on the record's lite form and checks the record name and
 * file name shown. Tapping tvDecryption then starts progress that, after three seconds of fake
 * looper time, must read 100%, disable the button and finish the activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.QuickTransformResultDecryptionBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A converted PDF's result page (/app/quickTransformResultDecryption), hosted by the app's ContainerActivity over ocr.db. */
@RunWith(RobolectricTestRunner::class)
class QuickTransformResultDecryptionFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun showsTheStoredRecordAndClosesOnceTheProgressIsDone() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // Only the path is used: the file stays empty and is never a real PDF.
        val out = File.createTempFile("contract", ".pdf")
        val record = RCOcrRecordBean(recordName = "contract", ocrType = RCOcrType.PdfEncrypt, uid = "u")
        runBlocking {
            AppComponent.get(app).localRepository
                .saveRecord(record, listOf(RCOcrResultBean(ocrType = RCOcrType.PdfEncrypt, downloadFile = out.path)))
        }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // The fragment gets the record as its asLite() form under "paramOne", not the full record.
        val fragment = QuickTransformResultDecryptionFragment().apply { arguments = bundleOf("paramOne" to record.asLite()) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        // The binding is cast to QuickTransformResultDecryptionBinding to reach the record and
        // file name views.
        val binding = fragment.binding as QuickTransformResultDecryptionBinding
        assertEquals("contract", binding.tvRecordName.text.toString())
        assertEquals(out.name, binding.tvFileName.text.toString())

        // Flushes pending data-binding work so the views are current before the click.
        binding.executePendingBindings()
        assertFalse(activity.isFinishing)
        binding.tvDecryption.performClick()
        // idleFor advances fake time, so progress steps posted with delays run now without a real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(binding.tvDecryption.isEnabled)
        // With the default English strings the button ends on this exact text.
        assertEquals("Converting 100%", binding.tvDecryption.text.toString())
        assertTrue(activity.isFinishing)
    }
}
