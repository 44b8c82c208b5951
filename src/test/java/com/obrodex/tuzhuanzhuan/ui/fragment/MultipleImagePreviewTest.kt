package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The pages of a two-page record, hosted by the app's ContainerActivity over the app's own ocr.db. */
@RunWith(RobolectricTestRunner::class)
class MultipleImagePreviewTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun deletingTheShownPageRemovesItFromTheRecord() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        val repo = AppComponent.get(app).localRepository
        val record = RCOcrRecordBean(recordName = "two pages", uid = "u")
        runBlocking { repo.saveRecord(record, listOf(RCOcrResultBean(originalFile = "/a/1.jpg"), RCOcrResultBean(originalFile = "/a/2.jpg"))) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = RCMultipleImagePreviewFragment().apply { arguments = bundleOf("record" to record.asLite(), "index" to 1) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        val binding = fragment.binding
        assertEquals("2/2", binding.pageText.text.toString())
        assertEquals(2, binding.viewPager.adapter!!.count)

        binding.deleteBtn.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("1/1", binding.pageText.text.toString())
        val left = runBlocking { repo.getRecordById(record.id) }!!.ocrResult
        assertEquals(listOf("/a/1.jpg"), left.map { it.originalFile })
    }
}
