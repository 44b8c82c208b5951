/*
 * Robolectric tests that drive the translation module's screens against one LocalApiServer shared
 * by the class, with the microphone fed by a scripted ShadowAudioRecord source and a member
 * account set before each test. Each test reaches a screen through the tools tab (fromTools) or
 * the module's own home grid, then runs the main looper with waitFor until the expected results
 * show. The checks cover recognition and translation, stored records, playback to a WAV file,
 * sharing as PDF or text, the non-member path, the text history, rebuilt screens and the file
 * picker. tearDown undoes the audio source and the account, so each test starts from setUp alone.
 */
package com.hd.trans.ui.activity

import android.Manifest
import app.util2.AudioFiles
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hd.trans.db.bean.TranslateRecord
import com.hd.trans.R
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.framework.dialog.ConfirmDialog
import com.hd.trans.framework.dialog.ShareDialog
import com.hd.trans.ui.fragment.SimulTopFragment
import com.hd.trans.ui.service.VoicePlayService
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import localserver.LocalApiServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import com.hd.trans.ui.base.APP
import android.widget.EditText
import java.io.File
import java.time.Duration

/**
 * The two interpretation screens the home tools open (HomeMenuAction, with the program's TranslateLimitListener):
 * what the microphone hears goes through the recogniser to the server's translator, and the translation is shown.
 * Only members may listen (the billing stand-in never pays: the test sets the member account).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp") // the tools' lists lay out whole
class TransScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A user holding one BIND_VIP entry is the member account the listening screens are tested
        // with; tearDown puts back an empty user.
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        // FileProvider keeps the roots it first read for the process; each test here has its own files dir
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // one second of speech, then quiet
        var read = 0
        // Each read fills the whole requested span with one value: 3000 for the first ten reads, 0
        // for every later one. Each read also waits about 5 ms first.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(5)
                // read is shared by all reads in one test, and setUp makes a new counter, so each
                // test starts with the loud reads again.
                data.fill(if (read++ < 10) 3000 else 0, offset, offset + size)
                return size
            }
        })
    }

    @After
    fun tearDown() {
        // Removing the scripted source keeps later tests from hearing this one's microphone.
        ShadowAudioRecord.clearSource()
        AppPreferences.userInfo = RCUser()
    }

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

    /**
     * Depth-first search, in child order, for the first TextView whose whole text equals text. A
     * partial match does not count, and null comes back when nothing matches.
     */
    private fun find(view: android.view.View, text: String): android.view.View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Walks from the matched view up through its parents to the first one with a click listener,
     * so a label inside a clickable row clicks the row. A missing text fails on !!, and a chain
     * with no listener fails in first.
     */
    private fun tap(root: android.view.View, text: String) {
        // Zeroing the shared last-click time before each tap keeps taps made in quick succession
        // from depending on when the previous one happened.
        com.obrodex.tuzhuanzhuan.AppUtils.lastClickTime = 0
        generateSequence(find(root, text)!!) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * Polls the application's started-activity queue through waitFor. If nothing starts within its
     * rounds, started stays null and !! fails the test.
     */
    private fun next(): Intent {
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedActivity; started != null }
        return started!!
    }

    /** Taps the tools tab's "More tools", then its entry [name]; gives the intent of the screen that starts. */
    private fun fromTools(name: String): Intent {
        // A bare ContainerActivity hosts the tools fragment. commitNow attaches it synchronously,
        // so requireView works right after the idle.
        val host = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val tools = HomeToolsFragment().also { it.liveUser = RCLiveUser(AppPreferences.userInfo) } // as MainFragment makes it
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, tools).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        tap(tools.requireView(), app.getString(2131821294))
        // The tap starts another ContainerActivity, built here from the captured intent. The
        // thirty short idle-and-sleep rounds give its list time to fill before the entry named
        // name is looked for.
        val more = Robolectric.buildActivity(ContainerActivity::class.java, next()).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        tap(more.window.decorView, name)
        return next()
    }

    /**
     * Runs up to 500 rounds of the main looper's queued work with a 10 ms sleep after each,
     * roughly five seconds plus the work itself. It returns quietly when the rounds run out and
     * leaves the failure to the assertion that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theTopPanelShowsTheTranslationOfWhatItHears() {
        val intent = fromTools("Simultaneous interpretation")
        val activity = Robolectric.buildActivity(SimulHomeActivity::class.java, intent).setup().get()
        // Tapping the top panel makes SimulTopFragment the current fragment, whose two texts the
        // test then watches.
        activity.findViewById<android.view.View>(R.id.top_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val top = activity.currentFragment as SimulTopFragment
        waitFor { top.translationText.text.isNotEmpty() }
        assertTrue(top.originalText.text.toString(), top.originalText.text.contains("中文语音"))
        // The expected translation is the recognised text with "[en] " in front of it.
        assertEquals("[en] ${top.originalText.text}", top.translationText.text.toString())
    }

    @Test
    fun aVoiceRecordIsSavedAndTranslatedAfterTheSpeakerPauses() {
        // The real VoicePlayService binder is registered for its component, so the screen's
        // bindService receives a working service.
        val binder = Robolectric.buildService(VoicePlayService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VoicePlayService::class.java), binder)
        val intent = fromTools("Voice translate")
        val activity = Robolectric.buildActivity(VoiceHomeActivity::class.java, intent).setup().get()
        // Counting the voice records first lets the check below ask for exactly one new record.
        val before = DataBaseMgr.getInstance().getAllRecords(true).size
        activity.findViewById<android.view.View>(R.id.left_button)!!.performClick()
        val heard = activity.findViewById<TextView>(R.id.tv_content_recognition)!!
        waitFor { heard.text.contains("中文语音") }
        // four quiet seconds end the recording
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // idleFor advances the main looper's clock by five seconds at once, past the quiet
        // stretch, so by now the finished recording must be stored as one more record.
        val records = DataBaseMgr.getInstance().getAllRecords(true)
        assertEquals(before + 1, records.size)
        // The new record is the last one listed. Its translation may arrive later, so it is read
        // again below and compared with this copy's original text.
        val record = records.last()
        waitFor { DataBaseMgr.getInstance().getAllRecords(true).last().contentTranslate != null }
        val saved = DataBaseMgr.getInstance().getAllRecords(true).last()
        assertEquals("中文", saved.languageFrom.name)
        assertEquals("[en] ${record.contentOrig}", saved.contentTranslate)
        assertEquals(0, saved.translateState)
        // the record lists; its translation plays through the server's speech, cached as a WAV of the record
        val list = activity.findViewById<RecyclerView>(R.id.rv_record)!!
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(R.id.view_voice)!!.performClick()
        // A record's cached audio is the file in AudioFiles.wavDir whose name starts with the
        // record's triggerTime and an underscore.
        val wav = { File(AudioFiles.wavDir).listFiles()?.firstOrNull { it.name.startsWith("${saved.triggerTime}_") } }
        // More than 44 bytes means data beyond the 44-byte header of a plain PCM WAV file, so some
        // sound was written.
        waitFor { (wav()?.length() ?: 0) > 44 }
        assertTrue((wav()?.length() ?: 0) > 44)
        // shared as a PDF the server makes of the record's text
        row.findViewById<android.view.View>(R.id.tool)!!.performClick()
        // The row's tool button opens the adapter's popup, and its item_3 opens the share dialog.
        activity.recordAdapter.popupWindow.contentView.findViewById<android.view.View>(R.id.item_3)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.shareDialog.recyclerView
        // The sheet's list is measured and laid out by hand at 720×600 so that its view holders
        // exist to be clicked. Position 2 is the PDF share this test expects.
        sheet.measure(0, 0)
        sheet.layout(0, 0, 720, 600)
        sheet.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        var chooser: Intent? = null
        // The chooser is read from the activity's own shadow and may appear only after the PDF
        // exists, hence the wait.
        waitFor { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // Exactly one PDF must be in the share folder under the app's external files directory;
        // single fails on none or several.
        val pdf = File(activity.getExternalFilesDir(null), "share").listFiles()!!.single { it.name.endsWith(".pdf") }
        val text = PDDocument.load(pdf).use { PDFTextStripper().getText(it) }
        // Blank lines are dropped before the comparison, so only the two labels and two contents
        // must remain, in this order.
        assertEquals(listOf("原文:", saved.contentOrig, "译文:", saved.contentTranslate), text.lines().filter { it.isNotBlank() })
    }

    @Test
    fun aNonMemberWhoTapsToSpeakLandsOnTheCashier() {
        // Replacing the member user from setUp with an empty one makes this test's account a
        // non-member.
        AppPreferences.userInfo = RCUser()
        val activity = Robolectric.buildActivity(VoiceHomeActivity::class.java, fromTools("Voice translate")).setup().get()
        activity.findViewById<android.view.View>(R.id.left_button)!!.performClick()
        val seen = ArrayList<Intent>()
        // Each round drains every intent started so far, so the one-element check below also
        // catches extra screens. The loop ends as soon as any intent has been seen.
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.forEach { seen.add(it) }; seen.isNotEmpty() }
        assertEquals(listOf("/app/vip"), seen.map { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) })
        // An empty recognition text shows that nothing was heard before the cashier screen opened.
        assertEquals("", activity.findViewById<TextView>(R.id.tv_content_recognition)!!.text.toString())
    }

    @Test
    fun aVoiceRecordIsExportedAsTextAndShared() {
        val binder = Robolectric.buildService(VoicePlayService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VoicePlayService::class.java), binder)
        val db = DataBaseMgr.getInstance()
        // The record is written straight to the database, so the voice screen lists it without any
        // speech or server round trip.
        db.addTranslateRecord(TranslateRecord().apply {
            isVoice = true
            languageFrom = db.getLanguageByName("中文")
            languageTo = db.getLanguageByName("英语")
            contentOrig = "你好"
            contentTranslate = "[en] 你好"
            triggerTime = System.currentTimeMillis()
        })
        val intent = fromTools("Voice translate")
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
        // Position 1 of the same share sheet is the text export. Unlike the PDF, its chooser is
        // expected right after the click, with no wait.
        sheet.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = File(File(activity.getExternalFilesDir(null), "share").listFiles()!!.single { it.name.endsWith(".txt") }.path)
        // The text file joins labels and contents with CRLF breaks and ends without a trailing
        // break.
        assertEquals("原文:\r\n你好\r\n译文:\r\n[en] 你好", shared.readText())
    }

    /** The module as its own program (APP), from its home's text tile: typed text is translated, kept, listed, picked from
     *  the history and cleared (the clear dialog speaks of translation records, not voice ones alone). */
    @Test
    @Config(application = APP::class)
    fun typedTextIsTranslatedKeptInTheHistoryAndCleared() {
        // The home grid is measured and laid out by hand at 720×4000 so that its tile view holders
        // exist before they are clicked. Tile 0 opens the text screen.
        val tiles = Robolectric.buildActivity(MainActivity::class.java).setup().get().homeRecycler
        tiles.measure(0, 0)
        tiles.layout(0, 0, 720, 4000)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val activity = Robolectric.buildActivity(TextHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.findViewById<EditText>(R.id.input_edit)!!.setText("早上好")
        activity.findViewById<android.view.View>(R.id.begin)!!.performClick()
        val result = activity.findViewById<TextView>(R.id.result_text)!!
        waitFor { result.text.isNotEmpty() }
        assertEquals("[en] 早上好", result.text.toString())
        // The typed pair must be among the records getAllRecords(false, false) returns, whatever
        // else is stored.
        val kept = DataBaseMgr.getInstance().getAllRecords(false, false).map { it.contentOrig to it.contentTranslate }
        assertTrue(kept.toString(), "早上好" to "[en] 早上好" in kept)
        // the history lists it; a pick goes back to the text screen
        activity.findViewById<android.view.View>(R.id.more_layout)!!.performClick()
        // The history is opened for a result, and its intent is kept so a second history screen
        // can be built from it below.
        val opened = shadowOf(activity).nextStartedActivityForResult
        var history = Robolectric.buildActivity(TextHistoryActivity::class.java, opened.intent).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recycler)!!
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("早上好", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_1)!!.text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking the first row sets result code 10101 and puts the row's index, 0, in
        // History_index.
        assertEquals(10101, shadowOf(history).resultCode)
        assertEquals(0, shadowOf(history).resultIntent.getIntExtra("History_index", -1))
        // clearing the history empties the records and closes the screen
        history = Robolectric.buildActivity(TextHistoryActivity::class.java, opened.intent).setup().get()
        waitFor { history.adapter.data.isNotEmpty() }
        history.findViewById<android.view.View>(R.id.right_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = history.confirmDialog.dialog!!.findViewById<TextView>(R.id.text)!!
        assertTrue(asked.isShown)
        assertEquals("Clear all translation records? They cannot be restored.", asked.text.toString())
        // After the dialog's R.id.cancel view is clicked, no text records are left and the history
        // screen is finishing.
        history.confirmDialog.dialog!!.findViewById<android.view.View>(R.id.cancel)!!.performClick()
        assertEquals(listOf<Any>(), DataBaseMgr.getInstance().getAllRecords(false, false))
        assertTrue(history.isFinishing)
    }

    /** The text screens rebuilt (a rotation) with their dialogs up: a dialog that lost its callbacks closes, and a
     *  destroyed screen leaves no network watcher. The device id here is longer than the 32 characters the key pads to. */
    @Test
    fun rebuiltTextScreensCloseTheirDialogsAndLeaveNoNetworkWatcher() {
        // The device id is set before any screen is built, so every screen in this test reads the
        // same one.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5a1f0c2e-9b7d-3e41-8c6a-0d2f4b7e9a13")
        // The controller is kept rather than only the activity, so the home can be destroyed at
        // the end.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tiles = home.get().homeRecycler
        tiles.measure(0, 0)
        tiles.layout(0, 0, 720, 4000)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val text = Robolectric.buildActivity(TextHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        text.get().findViewById<EditText>(R.id.input_edit)!!.setText("早上好")
        text.get().findViewById<android.view.View>(R.id.begin)!!.performClick()
        val result = text.get().findViewById<TextView>(R.id.result_text)!!
        waitFor { result.text.isNotEmpty() }
        assertEquals("[en] 早上好", result.text.toString())
        text.get().findViewById<android.view.View>(R.id.share_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(text.get().shareDialog.isAdded)
        // recreate builds a new activity instance, and the share dialog shown in the old one must
        // not come back among the new one's fragments.
        text.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(), text.get().supportFragmentManager.fragments.filterIsInstance<ShareDialog>())

        // This history screen is started without an intent; only its clear dialog and its rebuild
        // matter here.
        val history = Robolectric.buildActivity(TextHistoryActivity::class.java).setup()
        history.get().findViewById<android.view.View>(R.id.right_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(history.get().confirmDialog.isAdded)
        history.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(), history.get().supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>())

        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        // At least one network callback is registered while the screens live, and after all three
        // controllers are destroyed none may remain.
        assertTrue(shadowOf(connectivity).networkCallbacks.isNotEmpty())
        home.destroy()
        text.destroy()
        history.destroy()
        assertEquals(0, shadowOf(connectivity).networkCallbacks.size)
    }

    /**
     * The module as its own program (APP): its home opens text, voice and simultaneous translation and, with the
     * storage granted, the files screen, whose picker lists the device's audio and video files, sorted as picked and
     * searched; back on its last tab closes it.
     */
    @Test
    @Config(application = APP::class)
    fun theModuleHomeOpensItsScreensAndThePickerListsTheDevicesMedia() {
        // Four files are created under the shared storage root, one nested in subfolders. The
        // directories are made first, and each file holds its own relative name as its text.
        val root = android.os.Environment.getExternalStorageDirectory()
        listOf("b-song.mp3", "a-clip.mp4", "notes.txt", "tencent/QQfile_recv/c-voice.amr").forEach {
            File(root, it).apply { parentFile!!.mkdirs(); writeText(it) }
        }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = home.homeRecycler
        grid.measure(0, 0)
        grid.layout(0, 0, 720, 4000)
        fun tap(tile: Int): Intent {
            grid.findViewHolderForAdapterPosition(tile)!!.itemView.performClick()
            return shadowOf(app).nextStartedActivity
        }
        // Tiles 0, 1 and 2 must start the text, voice and simultaneous screens, and tile 9 must
        // carry is_nation set to true. Tile 4's intent opens the files screen.
        assertEquals(TextHomeActivity::class.java.name, tap(0).component!!.className)
        assertEquals(VoiceHomeActivity::class.java.name, tap(1).component!!.className)
        assertEquals(SimulHomeActivity::class.java.name, tap(2).component!!.className)
        assertTrue(tap(9).getBooleanExtra("is_nation", false))
        val files = Robolectric.buildActivity(FilesHomeActivity::class.java, tap(4)).setup().get()
        files.findViewById<android.view.View>(R.id.get_files)!!.performClick()
        val picking = Robolectric.buildActivity(com.hd.trans.files.aty.PickingFileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = picking.supportFragmentManager.fragments.filterIsInstance<com.hd.trans.files.fragment.MediaListFragment>().first()
        // Three entries are expected: the mp3, the mp4 and the amr in the subfolder, but not the
        // txt.
        waitFor { page.videoAdapter.currentList.size == 3 }
        assertEquals(setOf("a-clip.mp4", "b-song.mp3", "c-voice.amr"), page.videoAdapter.currentList.map { it.name }.toSet())
        // sort: name Z to A, picked in the sort dialog
        picking.findViewById<android.view.View>(R.id.sort_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sort = picking.supportFragmentManager.fragments.filterIsInstance<com.hd.trans.files.FileSortDialogFragment>().single()
        val modes = sort.requireView().findViewById<RecyclerView>(R.id.sort_files_list)!!
        modes.measure(0, 0)
        modes.layout(0, 0, 720, 1000)
        // Row 7 of the sort modes is clicked, then the confirm button applies it.
        modes.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        sort.requireView().findViewById<android.view.View>(R.id.sort_files_determine)!!.performClick()
        waitFor { page.videoAdapter.currentList.first().name == "c-voice.amr" }
        assertEquals(listOf("c-voice.amr", "b-song.mp3", "a-clip.mp4"), page.videoAdapter.currentList.map { it.name })
        // search: the tab lists the names holding the typed keyword
        picking.findViewById<EditText>(R.id.picking_file_search_view)!!.setText("song")
        waitFor { page.videoAdapter.currentList.size == 1 }
        assertEquals("b-song.mp3", page.videoAdapter.currentList.single().name)
        // back on the last tab, at the storage's root, closes the picker
        picking.viewPager.setCurrentItem(2, false)
        picking.onBackPressed()
        assertTrue(picking.isFinishing)
    }
}
