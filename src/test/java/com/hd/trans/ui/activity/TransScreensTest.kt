package com.hd.trans.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hd.trans.db.bean.TranslateRecord
import com.hd.trans.R
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.ui.fragment.SimulTopFragment
import com.hd.trans.ui.service.VoicePlayService
import localserver.LocalApiServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.time.Duration

/**
 * The two interpretation screens the home tools open (HomeMenuAction): what the microphone hears
 * goes through the recogniser to the server's translator, and the translation is shown.
 */
@RunWith(RobolectricTestRunner::class)
class TransScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A paid user: every rule lets the action through. */
    private val paid = object : Limit4UseListenner {
        override fun rule(type: Int) = true
        override fun success(type: Int, count: Int, time: Long) {}
        override fun intercept(type: Int) {}
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // one second of speech, then quiet
        var read = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(5)
                data.fill(if (read++ < 10) 3000 else 0, offset, offset + size)
                return size
            }
        })
    }

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    companion object {
        /** One server for the class: the module's HTTP client keeps the address it was first built with. */
        private lateinit var server: LocalApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalApiServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /** Opens a screen from a host activity, as the home tools do, and gives the intent it started. */
    private fun started(open: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        return shadowOf(host).nextStartedActivity
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theTopPanelShowsTheTranslationOfWhatItHears() {
        val intent = started { SimulHomeActivity.open(it, paid) }
        val activity = Robolectric.buildActivity(SimulHomeActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.top_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val top = activity.currentFragment as SimulTopFragment
        waitFor { top.translationText.text.isNotEmpty() }
        assertTrue(top.originalText.text.toString(), top.originalText.text.contains("中文语音"))
        assertEquals("[en] ${top.originalText.text}", top.translationText.text.toString())
    }

    @Test
    fun aVoiceRecordIsSavedAndTranslatedAfterTheSpeakerPauses() {
        val binder = Robolectric.buildService(VoicePlayService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VoicePlayService::class.java), binder)
        val intent = started { VoiceHomeActivity.open(it, paid) }
        val activity = Robolectric.buildActivity(VoiceHomeActivity::class.java, intent).setup().get()
        val before = DataBaseMgr.getInstance().getAllRecords(true).size
        activity.findViewById<android.view.View>(R.id.left_button)!!.performClick()
        val heard = activity.findViewById<TextView>(R.id.tv_content_recognition)!!
        waitFor { heard.text.contains("中文语音") }
        // four quiet seconds end the recording
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val records = DataBaseMgr.getInstance().getAllRecords(true)
        assertEquals(before + 1, records.size)
        val record = records.last()
        waitFor { DataBaseMgr.getInstance().getAllRecords(true).last().contentTranslate != null }
        val saved = DataBaseMgr.getInstance().getAllRecords(true).last()
        assertEquals("中文", saved.languageFrom.name)
        assertEquals("[en] ${record.contentOrig}", saved.contentTranslate)
        assertEquals(0, saved.translateState)
    }

    @Test
    fun aVoiceRecordIsExportedAsTextAndShared() {
        val binder = Robolectric.buildService(VoicePlayService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VoicePlayService::class.java), binder)
        val db = DataBaseMgr.getInstance()
        db.addTranslateRecord(TranslateRecord().apply {
            isVoice = true
            languageFrom = db.getLanguageByName("中文")
            languageTo = db.getLanguageByName("英语")
            contentOrig = "你好"
            contentTranslate = "[en] 你好"
            triggerTime = System.currentTimeMillis()
        })
        val intent = started { VoiceHomeActivity.open(it, paid) }
        val activity = Robolectric.buildActivity(VoiceHomeActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_record)!!
        waitFor { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView // newest first
        row.findViewById<android.view.View>(R.id.tool)!!.performClick()
        activity.recordAdapter.popupWindow.contentView.findViewById<android.view.View>(R.id.item_3)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.shareDialog.recyclerView
        sheet.measure(0, 0)
        sheet.layout(0, 0, 720, 600)
        sheet.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = File(File(activity.getExternalFilesDir(null), "share").listFiles()!!.single { it.name.endsWith(".txt") }.path)
        assertEquals("原文:\r\n你好\r\n译文:\r\n[en] 你好", shared.readText())
    }
}
