/*
 * Robolectric tests of the OCR result screen over a saved record. Each test saves a record and its
 * pages through the app's local repository, hosts the fragment in ContainerActivity with the
 * "paramOne", "preview" and "index" arguments, then presses its views. It then checks the
 * clipboard, the started intents, the latest dialog, the repository's stored text or the view
 * model's live data. One LocalApiServer runs per test instance and is stopped afterwards, and the
 * membership and free-correction preferences are reset then too. Background work posts back to the
 * main looper, so every check follows one of the two idling helpers.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ScanLayoutBinding2
import com.obrodex.tuzhuanzhuan.UnderlineBackgroundSpan
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The OCR result screen over a saved one-page record, hosted by the app's ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page pictures are real PNGs
class OCRResultPreViewFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun noInvalidationService() {
        // After this, any bind to Room's multi-instance invalidation service is refused rather
        // than connected.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    /**
     * Thirty rounds of draining the main looper with 10 ms real sleeps between them take about 300
     * ms of wall time, letting worker threads post their results back. The looper clock does not
     * advance, so delayed messages stay queued.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Each round advances the looper clock by 100 ms, so delayed messages fire. The loop runs at
     * least once and returns quietly after 15 s of wall time, so a condition that never holds
     * shows up as the caller's next assertion failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Started when the class is constructed; JUnit builds a fresh instance for every test, so each
     * test gets its own server.
     */
    private val server = LocalApiServer().start()

    @After
    fun stop() {
        server.stop()
        // These preferences outlive a single test, so the member user and the disabled free
        // correction set by some tests must not leak into the next one.
        AppPreferences.userInfo = RCUser()
        AppPreferences.isFreeCorrection = true
    }

    /** a saved record of [pages] on the result page, as the OCR jobs open it */
    private fun open(vararg pages: RCOcrResultBean, index: Int = 0): OCRResultPreViewFragment {
        // A fixed device id is in place before the activity starts.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val record = RCOcrRecordBean(recordName = "receipt", uid = "u")
        // runBlocking makes the record and its pages stored before the fragment, which reads them
        // back, is created.
        runBlocking { AppComponent.get(app).localRepository.saveRecord(record, pages.toList()) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // "index" picks the page the pager opens on; showsTheSavedRecordAndCopiesItsText leaves it
        // out and lands on the first page.
        val fragment = OCRResultPreViewFragment().apply { arguments = bundleOf("paramOne" to record, "preview" to true, "index" to index) }
        // commitNow makes the fragment's view and binding exist when this returns.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * Every call rewrites the same 200x100 white PNG in the cache dir and returns its path, so all
     * pages of a record share one image; the long-picture export therefore decodes to 200x100 for
     * a one-page record.
     */
    private fun picture() = File(app.cacheDir, "page.png").apply {
        outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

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
        // The counter reads current page over page count, here the single page of the record.
        assertEquals("1/1", b.tvPageIndex.text.toString())

        b.ivCopy.performClick(); idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing clip becomes the string "null", so the assertion fails with a readable value
        // instead of a NullPointerException.
        assertEquals("hello world", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    /** opened on a page with no text yet (its tap in the page grid): the continue page shows, and paging back to the text page follows */
    @Test
    fun opensOnAPageThatHasNoTextYet() {
        // The second page has no text, and index = 1 opens the pager on it.
        val fragment = open(RCOcrResultBean(originalFile = picture(), taskTag = "t1", txtContentSmart = "one"), RCOcrResultBean(originalFile = picture()), index = 1)
        // The pager may settle on the requested page only after the record loads, so this waits
        // for it.
        idleUntil { fragment.binding.vpWords.currentItem == 1 }
        assertEquals(1, fragment.binding.vpWords.currentItem)
        // Moving the pager back to the first page must update the counter to "1/2".
        fragment.binding.vpWords.currentItem = 0
        idle()
        assertEquals("1/2", fragment.binding.tvPageIndex.text.toString())
    }

    /** each export of the page's share panel ends in the share sheet with a file of the page (the preview in the PDF preview page) */
    @Test
    fun eachExportEndsInTheShareSheetWithAFileOfThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP))) // the long picture is for members
        // FileProvider keeps each authority's roots for the process: an earlier test's files dir is gone
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val fragment = open(RCOcrResultBean(originalFile = picture(), taskTag = "t1", txtContentSmart = "hello world"))
        // Opens the share panel, taps the row whose text equals the type's value, and returns the
        // next started activity. first throws if no row matches.
        fun export(type: RCShareType): Intent {
            // The tests reset lastClickTime before each click so that repeated clicks within one
            // test are not swallowed.
            AppUtils.lastClickTime = 0
            fragment.binding.ivShare.performClick(); idle()
            val panel = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            panel.performItemClick(null, (0 until panel.count).first { panel.adapter.getItem(it) == type.value }, 0)
            var started: Intent? = null
            idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
            return started!!
        }
        // Unwraps the chooser's target intent and reads the bytes behind its EXTRA_STREAM uri
        // through the content resolver.
        fun shared(chooser: Intent): ByteArray = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.let { app.contentResolver.openInputStream(it)!!.use { s -> s.readBytes() } }

        // Plain share and Word both carry the page's text as bytes; the PDF must open with PDFBox
        // and hold one page; the long picture decodes to the page image's 200x100 size.
        assertEquals("hello world", String(shared(export(RCShareType.SYSTEM))))
        assertEquals("hello world", String(shared(export(RCShareType.WORD))))
        assertEquals(1, PDDocument.load(shared(export(RCShareType.PDF))).use { it.numberOfPages })
        assertEquals(200 to 100, shared(export(RCShareType.LONGPIC)).let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height })
        // This export starts no share sheet; its intent only names the PDF preview route.
        assertEquals("/app/pdfImagePreView", export(RCShareType.PDFPREVIEW).getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME))
    }

    /** correction marks a word written twice; leaving with the save keeps the corrected text */
    @Test
    fun aDoubledWordIsMarkedAndTheAcceptedCorrectionIsSaved() {
        val page = RCOcrResultBean(originalFile = picture(), taskTag = "t1", txtContentSmart = "the the cat sat")
        val fragment = open(page)
        AppUtils.lastClickTime = 0
        // Free correction is still on here (reset after every test), so the click starts
        // correcting without the paid offer.
        fragment.binding.tvErrorCorrection.performClick()
        val edit = (fragment.currentFragment!!.binding as ScanLayoutBinding2).editText
        // The mark is added once the correction result comes back, so this waits for at least one
        // span.
        idleUntil { edit.text!!.getSpans(0, edit.length(), UnderlineBackgroundSpan::class.java).isNotEmpty() }
        // single also requires exactly one mark for the doubled word.
        val mark = edit.text!!.getSpans(0, edit.length(), UnderlineBackgroundSpan::class.java).single()
        assertEquals("the the", edit.text!!.substring(edit.text!!.getSpanStart(mark), edit.text!!.getSpanEnd(mark)))
        // Seven seconds of looper time pass, after which the edit text must hold the corrected
        // sentence.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals("the cat sat", edit.text.toString())

        // Leaving the changed page raises a dialog; its positive button is taken as the save.
        fragment.requireActivity().onBackPressed(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The save writes through the repository off the main thread, so this polls the stored
        // page text.
        idleUntil { runBlocking { AppComponent.get(app).localRepository.getResultsByRecordId(page.recordId) }.single().txtContentSmart == "the cat sat" }
        assertEquals("the cat sat", runBlocking { AppComponent.get(app).localRepository.getResultsByRecordId(page.recordId) }.single().txtContentSmart)
    }

    /** without a membership or the free correction, the correction offer's confirm opens the cashier and corrects nothing */
    @Test
    fun correctionWithoutMembershipOrFreeUseOpensTheCashier() {
        // With free correction off and the default non-member user from the after-step, the
        // correction has to go through the offer dialog.
        AppPreferences.isFreeCorrection = false
        val fragment = open(RCOcrResultBean(originalFile = picture(), taskTag = "t1", txtContentSmart = "the the cat"))
        AppUtils.lastClickTime = 0
        fragment.binding.tvErrorCorrection.performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
        // The started page is the membership cashier route.
        assertEquals("/app/vip", started!!.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME))
        idle()
        // No correction ran, so the view model's correction state never received a value.
        assertNull(fragment.ocrViewModel.correctionResultState.value)
    }

    /** the progress popup's cancel stops the OCR the continue page started: the second page is not read (the
     *  record may still come back, as the batch hands on what it has when cancelled) */
    @Test
    fun cancellingTheProgressStopsTheRunningOcr() {
        val fragment = open(RCOcrResultBean(originalFile = picture(), taskTag = "t1", txtContentSmart = "one"),
            RCOcrResultBean(originalFile = picture()))
        (fragment.fragments!!.last() as RCOcResultContinueFragment).vipCallback!!.invoke()
        idleUntil { fragment.mOcrProgressPop.isShowing }
        AppUtils.lastClickTime = 0
        fragment.mOcrProgressPop.binding.btnCancel.performClick()
        // A condition that never holds runs the full 15 s, letting any late work land before the
        // assertions.
        idleUntil { false }
        assertFalse(fragment.mOcrProgressPop.isShowing)
        assertFalse(fragment.ocrViewModel.loadingLive.value!!)
        // getOrNull tolerates a record that never came back or holds fewer pages; the second page
        // must have no text either way.
        assertNull(fragment.ocrViewModel.recordResultLive.value?.ocrResult?.getOrNull(1)?.txtContentSmart)
    }
}
