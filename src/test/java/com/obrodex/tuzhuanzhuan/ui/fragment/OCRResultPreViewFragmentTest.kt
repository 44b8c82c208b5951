package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The OCR result screen over a saved one-page record, hosted by the app's ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
class OCRResultPreViewFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun noInvalidationService() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun showsTheSavedRecordAndCopiesItsText() {
        val record = RCOcrRecordBean(recordName = "receipt", uid = "u")
        runBlocking {
            AppComponent.get(app).localRepository.saveRecord(record, listOf(
                RCOcrResultBean(originalFile = "/a/1.jpg", taskTag = "t1", txtContentSmart = "hello world")))
        }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = OCRResultPreViewFragment().apply { arguments = bundleOf("paramOne" to record, "preview" to true) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        val b = fragment.binding
        assertEquals("receipt", b.tvTitle.text.toString())
        assertEquals("1/1", b.tvPageIndex.text.toString())

        b.ivCopy.performClick(); idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello world", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
