/*
 * Runs each conversion end to end through the app's screens against the local API server. A test
 * writes an input file into the imports directory. convert then walks from the main screen's tools
 * tab through the tapped labels to the file picker and the conversion screen, and waits until that
 * screen finishes. savedFile reads the stored record back from the repository and returns the
 * output file, which the test opens with PDFBox, POI or plain reading. Navigation rests on next(),
 * which builds whatever activity was started last, and on tap(), which clears the click throttle
 * before every tap.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformResultFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xslf.usermodel.XSLFTextShape
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.robolectric.shadows.ShadowToast
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.ui.fragment.ShareActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.ShareFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.TbsFragment
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ui.dialog.InputPwdDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The conversions the app sends to the conversion service (the local server's task protocol), from the main screen's tools tab. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h4000dp")
class ConversionJobsTest {
    /**
     * The application Robolectric creates; shadows, preferences, strings and the component lookup
     * all go through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun host() {
        // A fresh server for each test, stopped in stop().
        server = LocalApiServer().start()
        // Room's multi-instance invalidation service is made unbindable, since Robolectric runs no
        // service for the database to bind.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // Both storage permissions are granted up front, so checks of them pass without a prompt.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        // A fixed ANDROID_ID, so screens that read the device id get a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // FileProvider keeps each authority's roots for the process: an earlier test's files dir is gone
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stop() {
        server.stop()
        // Back to true so the next test's main screen sees a first start again.
        AppPreferences.isFirstIn = true
    }

    /**
     * Twenty rounds, each advancing the main looper's clock 20 ms and sleeping 10 ms. That is
     * about 400 ms of virtual time and 200 ms of real time, so both delayed posts and results from
     * background threads get through.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

    /**
     * Depth-first search for the first shown TextView whose whole text equals text. It returns
     * null when none matches, which callers use to wait or to test for absence. Only shown views
     * count, and the class's tall screen keeps rows far down laid out and shown.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(root: View, text: String) {
        AppUtils.lastClickTime = 0
        // Climbs from the label to the nearest ancestor that handles clicks, accepting a TabLayout
        // tab view even without a listener. The !! fails the test when the label is not shown.
        generateSequence(find(root, text)!!) { it.parent as? View }.first { it.hasOnClickListeners() || it is com.google.android.material.tabs.TabLayout.TabView }.performClick()
        idle()
    }

    private fun next(): ActivityController<out FragmentActivity> {
        // With no started activity this is null, and the component lookup fails at once.
        val intent = shadowOf(app).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
        // The target class is loaded by name and the activity is built to resumed, then the looper
        // is idled.
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }

    /** a PDF of these lines of text */
    private fun pdf(name: String, vararg lines: String) = File(FileUtils.getImportsDir(), name).also { file ->
        PDDocument().use { doc ->
            val page = PDPage().also { doc.addPage(it) }
            // One default PDFBox page of 14 pt Helvetica. Text starts 50 pt from the left and 700
            // pt up, and each line sits 20 pt below the previous one.
            PDPageContentStream(doc, page).use { c ->
                c.beginText(); c.setFont(PDType1Font.HELVETICA, 14f); c.newLineAtOffset(50f, 700f)
                lines.forEach { c.showText(it); c.newLineAtOffset(0f, -20f) }
                c.endText()
            }
            doc.save(file)
        }
    }

    /** the tools tab -> PDF tools -> the entry -> the file picker's file -> the conversion screen, run to its end */
    private fun convert(entry: String, file: String, password: String? = null, taps: List<String> = listOf("PDF tools", entry)): QuickTransformFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Idles until the preferences hold the PdfMerge free-times key, so the start-up requests
        // have answered before a tool is tapped; once the key is there, the remaining rounds do
        // nothing.
        repeat(500) { if (!Config.prefs.contains(RCOcrType.PdfMerge.name + "_free_times")) idle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().binding.btnTools.performClick()
        idle()
        // Emptying the queue lets the first screen started by a tap be the only one next() can
        // pick up.
        shadowOf(app).clearNextStartedActivities()
        var screen: FragmentActivity = main
        for (text in taps) {
            // A tap that starts a screen moves the walk onto it before the next label is searched.
            // With the default taps, PDF tools is tapped on the main screen, the screen it starts
            // is built on the second pass, and the entry is tapped there; that starts the picker.
            if (shadowOf(app).peekNextStartedActivity() != null) screen = next().get()
            tap(screen.window.decorView, text)
        }
        val picker = next().get()
        // its title names the tool
        val tool = picker.supportFragmentManager.fragments.filterIsInstance<com.obrodex.tuzhuanzhuan.ui.fragment.ScanFragment>().single().getOcrType()
        // The title joins a fixed prefix with the tool's des, so a walk that reached the wrong
        // tool fails here.
        assertTrue(picker.requireViewById<TextView>(R.id.tv_title).let { it.isShown && it.text.toString() == "选择文件-${tool.des}" })
        // Waits up to 50 rounds for the file's name to appear, since the list fills only after
        // idling.
        repeat(50) { if (find(picker.window.decorView, file) == null) idle() }
        AppUtils.lastClickTime = 0
        // The row to tap is the ancestor whose parent is the RecyclerView.
        generateSequence(find(picker.window.decorView, file)!!) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        idle()
        // For a locked file the picker shows the password dialog, where the given password is
        // typed and confirmed.
        if (password != null) picker.supportFragmentManager.fragments.filterIsInstance<InputPwdDialog>().single().binding.apply {
            etPassword.setText(password)
            AppUtils.lastClickTime = 0
            btnRight.performClick()
            idle()
        }
        val transform = next().get()
        // Up to 300 rounds of about 230 ms of real time each, stopping early once the conversion
        // screen finishes; the wait tops out near 69 s.
        repeat(300) { if (!transform.isFinishing) { idle(); Thread.sleep(30) } }
        // The screen finishes on every path the tests take, including the wrong-password one, so
        // finishing marks the job's end rather than its success.
        assertTrue(transform.isFinishing)
        return transform.supportFragmentManager.fragments.filterIsInstance<QuickTransformFragment>().single()
    }

    private fun savedFile(fragment: QuickTransformFragment): File {
        // The view model's result holds the record; reading it back from the repository gives the
        // first result's download path.
        val record = fragment.viewModel.result.value!!
        val saved = runBlocking { AppComponent.get(app).localRepository.getRecordById(record.id) }!!
        return File(saved.firstResult!!.downloadFile!!)
    }

    /** the result page's Open -> the file's page, whose Open opens the office preview, or with no network shows the
     *  failure and offers the file to another app */
    @Test
    fun pdfToWordSavesTheTextAsADocxThatTheResultPageOpens() {
        pdf("letter.pdf", "Dear reader", "The invoice is paid")
        val word = savedFile(convert("Pdf to word", "letter.pdf"))
        val text = XWPFDocument(word.inputStream()).use { doc -> doc.paragraphs.joinToString("\n") { it.text } }
        // The two PDF lines come back as the document's paragraphs, joined with newlines.
        assertEquals("Dear reader\nThe invoice is paid", text.trim())
        // On success the conversion screen started the result page, and next() builds it.
        val result = next().get()
        assertTrue(result.supportFragmentManager.fragments.any { it is QuickTransformResultFragment })
        tap(result.window.decorView, "Open")
        val filePage = shadowOf(app).nextStartedActivity
        fun open(): FragmentActivity = Robolectric.buildActivity(ContainerActivity::class.java, filePage).setup().get().also {
            idle()
            tap(it.window.decorView, "Open")
            // Runs three seconds of delayed work that follows the Open tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(connectivity)
        val connected = connectivity.activeNetworkInfo
        // With no active network, Open shows the connection failure and offers the file; the saved
        // network is restored before the second open.
        network.setActiveNetworkInfo(null)
        val offline = open()
        network.setActiveNetworkInfo(connected)
        assertTrue(find(offline.window.decorView, app.getString(R.string.net_connect_failure_to_do_again)) != null)
        assertTrue(find(offline.window.decorView, "File") != null)
        open()
        // Online, Open starts the preview screen hosting TbsFragment, which shows the file's name
        // once loaded.
        val preview = next().get()
        assertTrue(preview.supportFragmentManager.fragments.any { it is TbsFragment })
        repeat(100) { if (find(preview.window.decorView, word.name) == null) idle() }
        assertTrue(find(preview.window.decorView, word.name) != null)
    }

    @Test
    fun pdfToExcelSavesEachLineAsARowOfCells() {
        // Four spaces split a line into cells: Item and Price form row one, Tea and 12 form row
        // two.
        pdf("table.pdf", "Item    Price", "Tea    12")
        val book = WorkbookFactory.create(savedFile(convert("Pdf to excel", "table.pdf")))
        // Each sheet row maps to its cells' string values, in order.
        val rows = book.getSheetAt(0).map { row -> row.map { it.stringCellValue } }
        assertEquals(listOf(listOf("Item", "Price"), listOf("Tea", "12")), rows)
    }

    @Test
    fun pdfToTxtSavesTheText() {
        pdf("note.pdf", "Meet at noon")
        assertEquals("Meet at noon", savedFile(convert("Pdf to txt", "note.pdf")).readText().trim())
    }

    @Test
    fun wordToPdfSavesAPdfOfTheDocumentsTextAndTable() {
        val docx = File(FileUtils.getImportsDir(), "report.docx")
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("Quarterly report")
            // One row of two cells, which the PDF text gives as one line with four spaces between
            // the cells.
            doc.createTable(1, 2).getRow(0).apply { getCell(0).text = "North"; getCell(1).text = "42" }
            docx.outputStream().use { doc.write(it) }
        }
        val pdf = savedFile(convert("Word to pdf", "report.docx"))
        val text = PDDocument.load(pdf).use { PDFTextStripper().getText(it) }
        // Lines are trimmed and blank ones dropped before comparing.
        assertEquals(listOf("Quarterly report", "North    42"), text.lines().map { it.trim() }.filter { it.isNotEmpty() })
    }

    @Test
    fun aLockedPdfWithAWrongPasswordEndsInTheServersMessage() {
        val locked = pdf("locked.pdf", "Secret")
        // Protected with owner password owner and user password 1234, then saved over the same
        // file; the picker is then given 0000.
        PDDocument.load(locked).use { it.protect(StandardProtectionPolicy("owner", "1234", AccessPermission())); it.save(locked) }
        convert("Pdf to word", "locked.pdf", "0000")
        // The toast uses a custom view, and its tv_text holds the message the server sent.
        assertEquals("密码错误", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_text)!!.text)
    }

    @Test
    fun documentTranslationWritesTheTranslatedTextBackAsWord() {
        pdf("memo.pdf", "Good morning")
        // Passing taps replaces the default walk, so the entry argument plays no part here.
        val word = savedFile(convert("", "memo.pdf", taps = listOf("More tools", "Documents translate", "Select file")))
        val text = XWPFDocument(word.inputStream()).use { doc -> doc.paragraphs.joinToString("\n") { it.text } }
        // The text comes back prefixed with the target language's value in brackets.
        assertEquals("[${RCTranLangType.EN.value}] Good morning", text.trim())
    }

    @Test
    fun audioToTextWritesALineForEachStretchOfSoundAndOpensTheOfficePreview() {
        // 8 kHz mono: 1 s of tone, 1 s of quiet, 0.5 s of tone
        val samples = ShortArray(20000) { i -> if (i < 8000 || i >= 16000) (Math.sin(i * 0.3) * 8000).toInt().toShort() else 0 }
        // 16-bit little-endian PCM, two bytes per sample, matching the signed little-endian
        // AudioFormat below.
        val bytes = java.nio.ByteBuffer.allocate(samples.size * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply { samples.forEach { putShort(it) } }.array()
        val wav = File(FileUtils.getImportsDir(), "talk.wav")
        // The length in frames equals the sample count, since the audio is mono.
        AudioSystem.write(AudioInputStream(bytes.inputStream(), AudioFormat(8000f, 16, 1, true, false), samples.size.toLong()), AudioFileFormat.Type.WAVE, wav)
        val text = savedFile(convert("", "talk.wav", taps = listOf("More tools", "录音转文字", "Import audio to text", "Select file"))).readText()
        // One line per stretch of sound with its length: 8000 samples at 8 kHz give 1.0 s and 4000
        // give 0.5 s, while the quiet second gives no line.
        assertEquals(listOf("（zh语音 1.0 秒）", "（zh语音 0.5 秒）"), text.trim().lines())
        // After the job, the office preview screen is started.
        assertTrue(next().get().supportFragmentManager.fragments.any { it is TbsFragment })
    }

    @Test
    fun pdfToPptSavesASlideOfEachPagesText() {
        pdf("slides.pdf", "Roadmap")
        val show = XMLSlideShow(savedFile(convert("Pdf to ppt", "slides.pdf")).inputStream())
        // A single slide whose text shapes, trimmed and joined, give the page's one line.
        assertEquals(listOf("Roadmap"), show.slides.map { s -> s.shapes.filterIsInstance<XSLFTextShape>().joinToString { it.text.trim() } })
    }

    @Test
    fun pdfToHtmlUnzipsThePageForThePreview() {
        pdf("page.pdf", "Opening hours")
        val fragment = convert("Pdf to html", "page.pdf")
        val saved = runBlocking { AppComponent.get(app).localRepository.getRecordById(fragment.viewModel.result.value!!.id) }!!
        // The html result is unpacked into unZipDir, and exactly one .html file is expected there.
        val html = File(saved.firstResult!!.unZipDir).listFiles()!!.single { it.extension == "html" }.readText()
        assertTrue(html.contains("<p>Opening hours</p>"))
    }

    /** the share page (/app/share, members only; the test sets the account) sends a scanned page as Word: the
     *  record's pages go out as a PDF and the server reads the page's picture */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theSharePagesWordShareSendsTheRecognisedPageAsADocx() {
        // A 600 by 120 white picture with the words drawn in black 48-point sans-serif.
        val picture = java.awt.image.BufferedImage(600, 120, java.awt.image.BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, 600, 120); color = java.awt.Color.BLACK
                font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 48); drawString("INVOICE PAID", 20, 80) }
        }
        val png = File(FileUtils.getImportsDir(), "scan.png").also { javax.imageio.ImageIO.write(picture, "png", it) }
        // the main screen's start draws the ad mark the non-member pages carry
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Waits up to 100 rounds for the ad mark file, which the shared PDF carries.
        repeat(100) { if (!File(com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF.adMaskPath()).exists()) idle() }
        val page = RCOcrResultBean(originalFile = png.path, cropFile = png.path)
        // The record's uid is taken from the current user before the account is switched below.
        val record = RCOcrRecordBean(recordName = "scan-w1", uid = AppPreferences.userInfo.uid)
        runBlocking { AppComponent.get(app).localRepository.saveRecord(record, listOf(page)) }
        // A user holding one BIND_VIP entry can open the members-only share page.
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        // The lite record, the int 2 under paramTwo and the chosen page's id go in as extras.
        val intent = Intent(app, ShareActivity::class.java).putExtra("paramOne", record.asLite()).putExtra("paramTwo", 2)
            .putStringArrayListExtra("listIds", arrayListOf(page.id))
        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        idle()
        val fragment = share.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single()
        // The view model is fetched with the activity as owner, which gives the instance the share
        // result is read from.
        val shared = androidx.lifecycle.ViewModelProvider(share)[com.obrodex.tuzhuanzhuan.ui.fragment.ShareViewModel::class.java].shareResult
        fragment.binding.btnWord.performClick()
        // Polls for up to 300 rounds until the share result is set.
        repeat(300) { if (shared.value == null) { idle(); Thread.sleep(30) } }
        // Set back to a plain user before the checks, so the member account does not carry into
        // later tests.
        AppPreferences.userInfo = RCUser()
        val word = File(shared.value!!.path)
        // the page's text first, then the ad mark's
        assertEquals("INVOICE PAID", XWPFDocument(word.inputStream()).use { d -> d.paragraphs.map { it.text }.first { it.isNotBlank() } }.trim())
    }
}
