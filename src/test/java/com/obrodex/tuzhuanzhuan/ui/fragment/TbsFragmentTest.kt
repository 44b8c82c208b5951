/*
 * Saves an audio-to-text record whose single result points at a text file in the app's files
 * folder. It then opens the preview page on that record inside ContainerActivity. The check is
 * that the page's text view shows exactly the file's contents.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.TbsFragmentBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The office preview of an audio-to-text record shows the text of its result file. */
@RunWith(RobolectricTestRunner::class)
class TbsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 30 rounds of looper draining with 10 ms pauses give the page's background load about 0.3 s
     * to post its result.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun audioRecordShowsTheTextOfItsResultFile() {
        // This runs before the repository is touched, so the database opens without binding Room's
        // invalidation service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        val txt = File(app.filesDir, "speech.txt").apply { writeText("hello from the recording") }
        val repo = AppComponent.get(app).localRepository
        val record = RCOcrRecordBean(recordName = "speech", uid = "u", ocrType = RCOcrType.ImportAudio2Text)
        val result = RCOcrResultBean(ocrType = RCOcrType.ImportAudio2Text).apply { downloadFile = txt.path }
        // The save completes before the page is created, so the record and its result are already
        // stored when the page starts.
        runBlocking { repo.saveRecord(record, listOf(result)) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = TbsFragment().apply { arguments = bundleOf("paramOne" to record) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        // The binding is cast to TbsFragmentBinding to reach its text view; the expected value is
        // the exact string written to the file above.
        assertEquals("hello from the recording", (fragment.binding as TbsFragmentBinding).text.text.toString())
    }
}
