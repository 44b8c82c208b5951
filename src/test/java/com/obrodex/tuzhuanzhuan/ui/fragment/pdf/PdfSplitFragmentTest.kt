/*
 * Drives the PDF split fragment under Robolectric. It writes a three-page PDF with PDFBox and
 * passes its path to the fragment as "paramOne" inside a ContainerActivity, then waits for the
 * page list to fill. It first checks that confirming with every page selected shows the
 * can_not_select_all toast and does not split. It then checks that unselecting one page updates
 * the title and checkboxes and lets confirm finish the activity. The @Before hook has to run
 * before any activity is built.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import android.content.ComponentName
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.FragmentPdfSplitBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The split screen over a 3-page PDF, hosted by the app's ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
class PdfSplitFragmentTest {
    @Before
    fun noInvalidationService() {
        // the records store (its view model's repository) binds Room's invalidation service; Robolectric runs none
        val app = RuntimeEnvironment.getApplication()
        // The service is declared unbindable before any activity starts, so the bind attempt fails
        // quietly instead of waiting on a service that never comes up.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    /**
     * Each pass runs the tasks queued on the paused main looper, then sleeps 20 ms so worker
     * threads can post more; 50 passes allow about one second of real time per call.
     */
    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun splitShowsThePagesAndRefusesToSplitOffAllOfThem() {
        val pdf = File.createTempFile("three", ".pdf")
        PDDocument().use { doc -> repeat(3) { doc.addPage(PDPage()) }; doc.save(pdf) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // The fragment reads the file path from the "paramOne" argument, so it must be set before
        // the fragment is committed.
        val fragment = PdfSplitFragment().apply { arguments = bundleOf("paramOne" to pdf.absolutePath) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        val binding = fragment.binding as FragmentPdfSplitBinding
        val list = binding.rvPages
        // the pages are read on a worker thread: wait (up to 10 s) until they are posted
        val deadline = System.currentTimeMillis() + 10_000
        // Idles until the adapter holds 3 items or the deadline passes; a timeout then shows up as
        // a wrong count in the assert below.
        while (list.adapter!!.itemCount < 3 && System.currentTimeMillis() < deadline) idle()
        // RecyclerView creates view holders only after a measure and layout pass; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("3 pages selected", binding.tvTitle.text.toString())

        // All three pages start selected, so confirming would split off the whole document; it is
        // refused with a toast whose text sits in the toast view's tv_text.
        binding.tvConfirm.performClick()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_text)
        assertEquals(activity.getString(R.string.can_not_select_all), toast!!.text.toString())

        // Clicking the second row toggles its selection; the layout pass after it rebinds the rows
        // so the checkboxes show the new state.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("2 pages selected", binding.tvTitle.text.toString())
        val checks = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.cb_page)!!.isChecked }
        assertEquals(listOf(true, false, true), checks)
        binding.tvConfirm.performClick()
        // With two of three pages selected, confirm goes ahead and the hosting activity finishes.
        assertTrue(activity.isFinishing)
    }
}
