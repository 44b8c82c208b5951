/*
 * Builds a blank three-page PDF with PDFBox and hands it to QuickTransformFragment as a PdfSplit
 * job keeping pages 1 and 3. It then waits until the hosting activity finishes itself. The record
 * left in the view model's result is reloaded from the local repository, and its first result's
 * download file must be a PDF of two pages.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Splitting a PDF on the conversion screen (/app/quickTransforme), hosted by the app's ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
class QuickTransformFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun splittingKeepsTheChosenPagesAsARecordAndClosesTheScreen() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        val src = File.createTempFile("three", ".pdf")
        // PDPage() uses its default size; only the page count matters here.
        PDDocument().use { doc -> repeat(3) { doc.addPage(PDPage()) }; doc.save(src) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = QuickTransformFragment().apply {
            // Two page numbers are chosen, so the output is expected to have two pages.
            arguments = bundleOf("paramTwo" to RCOcrType.PdfSplit, "filePath" to src.path, "pageNumbers" to arrayListOf(1, 3))
        }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // Up to 200 rounds with 50 ms real sleeps, about 10 s, for the split to end and close the
        // screen.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
        // The result must already be set by the time the activity finishes; otherwise !! fails
        // here.
        val record = fragment.viewModel.result.value!!
        val out = runBlocking { AppComponent.get(app).localRepository.getRecordById(record.id) }!!.firstResult!!.downloadFile!!
        assertEquals(2, PDDocument.load(File(out)).use { it.numberOfPages })
    }
}
