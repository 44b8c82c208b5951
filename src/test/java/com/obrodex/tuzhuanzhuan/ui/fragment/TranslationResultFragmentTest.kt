/*
 * Stores a camera-translate record with one result that holds recognised text, then opens the
 * translation result page on it against the local server. The test checks the title, the original
 * text, the translated text and the list size. It then polls the repository until the page has
 * written the translation back into the stored result. setUp sets a fixed device id, makes Room's
 * invalidation service unbindable and starts the server; tearDown stops the server.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The translation result page (/app/translationResult) over a saved record, in the app's ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
class TranslationResultFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3e41")
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        server = LocalApiServer().start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Drains the main looper up to 500 times, 10 ms apart, returning early once the condition
     * holds and silently after about 5 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theRecognisedTextIsShownTranslatedAndTheTranslationStored() {
        val record = RCOcrRecordBean(recordName = "menu", uid = "u", ocrType = RCOcrType.CameraTranslate)
        val repository = AppComponent.get(app).localRepository
        // The record gets one result, and its txtContentSmart is the text the page is expected to
        // show in the original box.
        runBlocking { repository.saveRecord(record, listOf(RCOcrResultBean(originalFile = "/a/1.jpg", txtContentSmart = "你好"))) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = RCTranslationResultFragment().apply { arguments = bundleOf("paramOne" to record) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val b = fragment.binding
        // The translation comes back from the server asynchronously; waiting on the view keeps the
        // assertions below from running before it arrives.
        waitFor { b.tvTranslation.text.isNotEmpty() }
        assertEquals("menu", b.tvTitle.text.toString())
        assertEquals("你好", b.etOriginal.text.toString())
        assertEquals("[en] 你好", b.tvTranslation.text.toString())
        // One stored result gives one list item.
        assertEquals(1, b.recyclerView.adapter!!.itemCount)
        // The write-back may finish after the view updates, so the stored record is polled on its
        // own; each poll reads it again by id under runBlocking.
        waitFor { runBlocking { repository.getRecordById(record.id) }?.firstResult?.translateContent?.isNotEmpty() == true }
        assertEquals("[en] 你好", runBlocking { repository.getRecordById(record.id) }!!.firstResult!!.translateContent)
    }
}
