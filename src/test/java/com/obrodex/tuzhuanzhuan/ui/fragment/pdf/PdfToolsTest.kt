/*
 * Exercises four PDF tools the way a user reaches them: from the main screen's tools tab, through
 * the PDF tools list and a file picker, to the conversion screen that stores a record. Each test
 * runs against a LocalApiServer that is started before it and stopped after it, with storage
 * permissions granted and a fixed device id. openTool builds MainActivity and follows the started
 * intents through next. pick taps a file in the picker's list, and transformed waits for the
 * conversion screen to finish before loading the saved record's result file from the local
 * repository. Results are checked with PDFBox, ZipFile and ImageIO.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import android.content.ComponentName
import android.content.Intent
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
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RCPdfPreviewBinding
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.dialog.InputPwdDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfCompressDialog
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPdfImagePreViewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The PDF tools that work on the device, from the tools tab of the main screen to the saved record. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h4000dp")
class PdfToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in host and stopped in stop, so each test gets its own server.
     */
    private lateinit var server: LocalApiServer

    @Before
    fun host() {
        server = LocalApiServer().start()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        // The device id is given a fixed value before any activity starts, so code that reads
        // ANDROID_ID sees a set value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun stop() {
        server.stop()
        // Restores the first-launch flag to true so every test starts MainActivity from the same
        // state.
        AppPreferences.isFirstIn = true
    }

    /**
     * Advances the paused main looper 20 ms at a time, twenty times, and sleeps 10 ms between
     * steps so background work can post. One call covers about 400 ms of looper time and 200 ms of
     * real time.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

    /**
     * Depth-first search for the first shown TextView whose text equals the string exactly. It
     * returns null when none matches, so hidden views and partial matches are never returned.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(root: View, text: String) {
        // Zeroes the app's last click time so a click made right after the previous one is not
        // ignored.
        AppUtils.lastClickTime = 0
        // The matched label may not be clickable itself, so the walk climbs the parents to the
        // nearest view with a click listener. It throws if the text is missing or no ancestor is
        // clickable.
        generateSequence(find(root, text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /**
     * Writes a PDF into the app's imports directory with one blank page per given size, in the
     * given order, and returns the file.
     */
    private fun pdf(name: String, vararg sizes: PDRectangle) = File(FileUtils.getImportsDir(), name).also { file ->
        PDDocument().use { doc -> sizes.forEach { doc.addPage(PDPage(it)) }; doc.save(file) }
    }

    /** opens the started activity; the started intent too */
    private fun next(): Pair<ActivityController<out FragmentActivity>, Intent> {
        // nextStartedActivity removes the oldest start not yet taken, so each call to next
        // consumes exactly one intent.
        val intent = shadowOf(app).nextStartedActivity
        // The activity class comes from the intent's component name, so the same helper opens
        // whichever screen was started.
        val cls = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
        // The intent is handed to buildActivity so the new screen sees the extras it was started
        // with.
        val ctl = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return ctl to intent
    }

    /** the tools tab -> PDF tools -> the entry */
    private fun openTool(entry: String): ActivityController<out FragmentActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // the cloud-control answer gives each tool its free uses; the start's cashier offer shows after 100 ms
        repeat(500) { if (!Config.prefs.contains(RCOcrType.PdfMerge.name + "_free_times")) idle() }
        // Then advances the clock 200 ms, past the 100 ms delay, so the cashier offer has already
        // appeared before the tools tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // single() fails the test if MainActivity holds no MainFragment or more than one.
        val mainFragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        mainFragment.binding.btnTools.performClick()
        idle()
        // Drops every start recorded so far, so the next call to next returns the PDF tools
        // screen.
        shadowOf(app).clearNextStartedActivities()
        tap(main.window.decorView, "PDF tools")
        // The PDF tools list opens; tapping the entry on it starts the tool's own screen, which is
        // returned.
        val more = next().first
        tap(more.get().window.decorView, entry)
        return next().first
    }

    /** in the file picker the tool opened (or this one), taps the file; the picker and its start intent */
    private fun pick(name: String, opened: ActivityController<out FragmentActivity>? = null): Pair<ActivityController<out FragmentActivity>, Intent> {
        // When a screen is passed in, that screen and its own intent are used; otherwise the
        // picker is the next started activity.
        val (picker, intent) = opened?.let { it to it.get().intent } ?: next()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The list may fill asynchronously, so this idles for up to 50 rounds until the name
        // appears.
        repeat(50) { if (find(picker.get().window.decorView, name) == null) idle() }
        val list = picker.get().window.decorView.let { root ->
            generateSequence(find(root, name)!!) { it.parent as? View }.first { it.parent is RecyclerView }
        }
        // The tap goes to the row itself, which is the ancestor whose parent is the RecyclerView.
        AppUtils.lastClickTime = 0
        list.performClick()
        idle()
        return picker to intent
    }

    /** runs the conversion screen the tool opened to its end; the saved record's result file */
    private fun transformed(): File {
        // The tool starts the conversion screen; it is polled up to 200 times, with extra 30 ms
        // sleeps, until it finishes.
        val transform = next().first.get()
        repeat(200) { if (!transform.isFinishing) { idle(); Thread.sleep(30) } }
        assertTrue(transform.isFinishing)
        // The record the QuickTransformFragment produced is read again from the repository, so the
        // check covers what was stored. Each !! fails the test if any part is absent.
        val record = transform.supportFragmentManager.fragments.filterIsInstance<QuickTransformFragment>().single().viewModel.result.value!!
        val saved = runBlocking { AppComponent.get(app).localRepository.getRecordById(record.id) }!!
        return File(saved.firstResult!!.downloadFile!!)
    }

    @Test
    fun mergeJoinsThePickedPdfsInOrderIntoASavedRecord() {
        // merge-a has two A4 pages and merge-b has one A5 page, so page heights show which file
        // each page came from.
        pdf("merge-a.pdf", PDRectangle.A4, PDRectangle.A4)
        pdf("merge-b.pdf", PDRectangle.A5)
        val tool = openTool("Pdf merge")
        for (name in listOf("merge-a.pdf", "merge-b.pdf")) {
            tap(tool.get().window.decorView, "Add a PDF")
            val (picker, intent) = pick(name)
            // The picker's result code and intent are fed back to the tool as its activity result,
            // the way the system would deliver them.
            shadowOf(tool.get()).receiveResult(intent, shadowOf(picker.get()).resultCode, shadowOf(picker.get()).resultIntent)
            idle()
        }
        tap(tool.get().window.decorView, "Merge")
        // Expected heights are A4, A4, A5, so the list also checks that pages follow the order in
        // which the files were picked.
        val heights = PDDocument.load(transformed()).use { doc -> doc.pages.map { it.mediaBox.height } }
        assertEquals(listOf(PDRectangle.A4.height, PDRectangle.A4.height, PDRectangle.A5.height), heights)
    }

    @Test
    fun decryptionRefusesAnOpenPdfAndAsksTheLockedOnesPasswordForAnOpenCopy() {
        pdf("open.pdf", PDRectangle.A4)
        val locked = pdf("locked.pdf", PDRectangle.A4, PDRectangle.A5)
        // Reads the file into memory first so the encrypted save can overwrite the same file; the
        // user password is the one typed into the dialog below.
        PDDocument.load(locked.readBytes()).use { it.protect(StandardProtectionPolicy("owner", "1234", AccessPermission())); it.save(locked) }
        // The open file is picked first: the tool shows the no_need_decryption toast and starts
        // nothing. The same picker is then reused for the locked file.
        val picker = pick("open.pdf", openTool("Pdf decryption")).first
        assertEquals(app.getString(R.string.no_need_decryption), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_text)!!.text)
        assertNull(shadowOf(app).nextStartedActivity)
        pick("locked.pdf", picker)
        // Picking the locked file opens InputPwdDialog on the picker; entering the user password
        // and confirming starts the conversion.
        val dialog = picker.get().supportFragmentManager.fragments.filterIsInstance<InputPwdDialog>().single()
        dialog.binding.etPassword.setText("1234")
        AppUtils.lastClickTime = 0
        dialog.binding.btnRight.performClick()
        idle()
        // The copy opens without a password and keeps both pages.
        PDDocument.load(transformed()).use { doc ->
            assertFalse(doc.isEncrypted)
            assertEquals(2, doc.numberOfPages)
        }
    }

    @Test
    fun extractImageSavesEachPictureOfThePdfAndTheirZip() {
        // Builds a one-page PDF holding two images, 30 and 50 pixels wide and both 20 high, drawn
        // 100 points apart.
        val file = File(FileUtils.getImportsDir(), "pictures.pdf")
        PDDocument().use { doc ->
            val page = PDPage().also { doc.addPage(it) }
            PDPageContentStream(doc, page).use { content ->
                for ((i, w) in listOf(30, 50).withIndex()) {
                    val picture = BufferedImage(w, 20, BufferedImage.TYPE_INT_RGB)
                    content.drawImage(LosslessFactory.createFromImage(doc, picture), 10f + 100 * i, 10f)
                }
            }
            doc.save(file)
        }
        pick("pictures.pdf", openTool("Pdf extract image"))
        // For this tool the saved result file is a zip of the extracted images.
        val zip = transformed()
        // Reads the width of each entry's image and sorts the widths, so the order of entries in
        // the zip does not matter.
        assertEquals(listOf(30, 50), ZipFile(zip).use { z -> z.entries().toList().map { ImageIO.read(z.getInputStream(it)).width }.sorted() })
    }

    @Test
    fun compressShowsThePdfsPagesAndSavesTheChosenLevelOnItsRecord() {
        pdf("big.pdf", PDRectangle.A4, PDRectangle.A4)
        pick("big.pdf", openTool("Pdf compress"))
        // the pages are drawn on a worker thread before the preview opens
        repeat(100) { if (shadowOf(app).peekNextStartedActivity() == null) { idle(); Thread.sleep(30) } }
        // The preview's intent carries the record the compress tool created, under the "record"
        // extra.
        val (preview, intent) = next()
        val fragment = preview.get().supportFragmentManager.fragments.filterIsInstance<RCPdfImagePreViewFragment>().single()
        (fragment.binding as RCPdfPreviewBinding).compressButton.performClick()
        idle()
        (shadowOf(app).latestPopupWindow as PdfCompressDialog).binding.secondRadio.performClick()
        // The second radio of PdfCompressDialog was tapped above, and the stored compressLevel is
        // expected to be 1 for it.
        val id = intent.getParcelableExtra<RCOcrRecordBean>("record")!!.id
        // A lambda, so each call reads the record fresh from the repository.
        val saved = { runBlocking { AppComponent.get(app).localRepository.getRecordById(id) }!! }
        repeat(100) { if (saved().pdfConfig.compressLevel != 1) idle() } // saved once the PDF is written again
        assertEquals(RCOcrType.PdfCompress, saved().ocrType)
        // One result per page of the two-page PDF.
        assertEquals(2, saved().ocrResult.size)
        assertEquals(1, saved().pdfConfig.compressLevel)
    }
}
