/*
 * Hosts RCPDFPreviewFragment in ContainerActivity with the PDF path as "paramOne" and a record as
 * "paramTwo", and checks two paths. Without VIP, the title starts at 0/3 for a three-page file,
 * the word VIP mark is visible and share opens the FilePopupMenu. With a VIP account in
 * AppPreferences and a LocalApiServer running, tapping to_word waits for the view model's
 * ocrRecord. It then reads the resulting Word file with Apache POI and expects the officePreview
 * screen to be started. The second test stops the server and resets the user in finally, so a
 * failed assert leaves neither behind.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.PdfLayoutBinding
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.FilePopupMenu
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPDFPreviewFragment
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.poi.xwpf.usermodel.XWPFDocument
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The PDF preview (/app/pdfPreview) in the app's ContainerActivity, for a user without VIP: pages, VIP marks, actions. */
@RunWith(RobolectricTestRunner::class)
class RCPDFPreviewFragmentTest {
    @Test
    fun previewCountsThePagesAndMarksTheVipConversions() {
        val app = RuntimeEnvironment.getApplication()
        // Registered before any activity is built; Room's invalidation service is not run by
        // Robolectric, so its bind has to fail at once.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        val pdf = File.createTempFile("three", ".pdf")
        PDDocument().use { doc -> repeat(3) { doc.addPage(PDPage()) }; doc.save(pdf) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // An empty RCOcrRecordBean is enough here; the page count comes from the file at the path.
        val fragment = RCPDFPreviewFragment().apply { arguments = bundleOf("paramOne" to pdf.absolutePath, "paramTwo" to RCOcrRecordBean()) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.binding as PdfLayoutBinding
        // The second number is the file's page count, 3; the first is 0 before any page is
        // reported.
        assertEquals("0/3", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.imgVipWordPdfPreview.visibility)

        // the action buttons reach the page: share offers a non-VIP user the file menu
        AppUtils.lastClickTime = 0
        binding.root.findViewById<View>(R.id.share_icon)!!.performClick()
        // The menu is a popup window, so it is found through the shadow application rather than
        // the fragment manager.
        assertTrue(shadowOf(app).latestPopupWindow is FilePopupMenu)
    }

    /** to Word (members only; the test sets the account) sends the PDF to the conversion service and opens the Word file */
    @Test
    fun toWordConvertsThePdfOnTheServerAndOpensTheOfficePreview() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // Started before the conversion request is made and stopped in finally.
        val server = localserver.LocalApiServer().start()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A single VIP entry of type BIND_VIP makes the account a member for this test.
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        try {
            val pdf = File.createTempFile("notes", ".pdf")
            PDDocument().use { doc ->
                val page = PDPage().also { doc.addPage(it) }
                // One line of Helvetica text at (50, 700), which is the text the Word file must
                // contain.
                PDPageContentStream(doc, page).use { it.beginText(); it.setFont(PDType1Font.HELVETICA, 14f); it.newLineAtOffset(50f, 700f); it.showText("Minutes of Monday"); it.endText() }
                doc.save(pdf)
            }
            val page = RCOcrResultBean(originalFile = File.createTempFile("page", ".png").path)
            val record = RCOcrRecordBean(recordName = "notes", uid = "u")
            // The record and one page are saved so the fragment can load them from the lite record
            // and the page id passed in "listIds".
            runBlocking { AppComponent.get(app).localRepository.saveRecord(record, listOf(page)) }
            val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
            val fragment = RCPDFPreviewFragment().apply { arguments = bundleOf("paramOne" to pdf.absolutePath, "paramTwo" to record.asLite(), "listIds" to arrayListOf(page.id)) }
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            // Twenty idle rounds with 10 ms sleeps let the fragment finish loading before the
            // button is tapped.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            AppUtils.lastClickTime = 0
            (fragment.binding as PdfLayoutBinding).root.findViewById<View>(R.id.to_word)!!.performClick()
            // Polls up to 300 times, 20 ms apart, until the view model posts the converted record.
            repeat(300) { if (fragment.getViewModel().ocrRecord.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            val word = fragment.getViewModel().ocrRecord.value!!.firstResult!!.downloadFile!!
            // Joins the Word file's paragraphs with newlines and trims the ends before comparing
            // against the drawn line.
            assertEquals("Minutes of Monday", XWPFDocument(File(word).inputStream()).use { d -> d.paragraphs.joinToString("\n") { it.text } }.trim())
            // The office preview screen is named through the base activity's fragment-name extra
            // on the started intent.
            assertEquals("/app/officePreview", shadowOf(app).nextStartedActivity.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME))
        } finally {
            server.stop()
            AppPreferences.userInfo = RCUser()
        }
    }
}
