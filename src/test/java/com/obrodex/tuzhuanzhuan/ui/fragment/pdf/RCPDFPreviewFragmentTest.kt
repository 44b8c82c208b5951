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
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        val pdf = File.createTempFile("three", ".pdf")
        PDDocument().use { doc -> repeat(3) { doc.addPage(PDPage()) }; doc.save(pdf) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = RCPDFPreviewFragment().apply { arguments = bundleOf("paramOne" to pdf.absolutePath, "paramTwo" to RCOcrRecordBean()) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.binding as PdfLayoutBinding
        assertEquals("0/3", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.imgVipWordPdfPreview.visibility)

        // the action buttons reach the page: share offers a non-VIP user the file menu
        AppUtils.lastClickTime = 0
        binding.root.findViewById<View>(R.id.share_icon)!!.performClick()
        assertTrue(shadowOf(app).latestPopupWindow is FilePopupMenu)
    }
}
