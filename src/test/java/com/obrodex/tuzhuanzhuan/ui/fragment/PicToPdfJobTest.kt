/*
 * Drives the whole images-to-PDF path through real screens under Robolectric: consent on the
 * splash screen, the tools tab, an album picker fed by a provider registered under the MediaStore
 * authority, the multi-crop page and then the PDF editor. Each screen that opens is found by
 * polling the shadow application's started intents for its fragment route, then built by hand from
 * that same intent. After each editor edit, shared() waits for the loading flag to turn on and
 * then off, taps share and reads the file behind the chooser's stream URI, so every check looks at
 * the bytes that would leave the app. The edits build on one another in order: the password is set
 * first, so every later PDF is opened with PASSWORD.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import android.app.Activity
import android.view.MotionEvent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.RadioGroupBinding
import com.obrodex.tuzhuanzhuan.TextInputFragment
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.model.bean.RCWaterMarkColor
import com.obrodex.tuzhuanzhuan.ui.dialog.PDFSettingsDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfCompressDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfWaterMarkSettingDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.SetPdfPwdDialog
import java.awt.image.BufferedImage
import kotlin.math.abs
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import com.obrodex.album.ui.RCAlbumActivity
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.CropMoreBinding
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.RCPdfPreviewBinding
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import localserver.LocalApiServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Images to PDF from the tools tab, then the PDF editor's edits: each one reaches the PDF that is shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(qualifiers = "h2000dp")
class PicToPdfJobTest {
    /**
     * The Robolectric application, whose shadow records started activities, popups and granted
     * permissions for the whole test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper 100 ms of fake time at a time, with a short real sleep so worker
     * threads can post back, until done() holds or 15 s of wall time pass. The default never
     * holds, so a call with no argument always runs the full 15 s, while { true } runs exactly one
     * round.
     */
    private fun idleUntil(done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 15_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Searches the tree depth first for a TextView whose whole text equals text. Partial matches
     * don't count, and it returns null when nothing matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Clears AppUtils.lastClickTime so this click is not measured against the one before it.
     * Labels often sit inside a clickable row, so it climbs from the matched text to the nearest
     * ancestor that has a click listener. It throws if the text is absent.
     */
    private fun tap(root: View, text: String) {
        AppUtils.lastClickTime = 0
        generateSequence(find(root, text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * Looks for T among the activity's fragments and their direct child fragments. single() fails
     * when there are none or several of them.
     */
    private inline fun <reified T> FragmentActivity.fragment() =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /**
     * Drains the started-intent queue until an intent carries route as its KEY_FRAGMENT_NAME
     * extra. Intents for other routes are consumed along the way and lost, so call this before
     * anything else reads the queue. The !! fails if no match appears within 15 s.
     */
    private fun started(route: String): Intent {
        var found: Intent? = null
        idleUntil {
            // nextStartedActivity returns null once the queue is empty, which ends the sequence
            // for this polling round.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == route }
            found != null
        }
        return found!!
    }

    /** runs the edit, waits for the PDF written again on a worker thread (loading shown, then hidden), taps share
     *  in the editor; the shared file's bytes */
    private fun shared(editor: ContainerActivity, edit: (() -> Unit)? = null): ByteArray {
        // The activity-scoped RecordViewModel, whose loading LiveData marks the PDF being
        // rewritten.
        val loading = ViewModelProvider(editor)[RecordViewModel::class.java].loading
        // state goes 0 → 1 on the first true and 1 → 2 on the next false. A false delivered on
        // subscribe, before any true, leaves it at 0, so a stale value can't end the wait early.
        var state = 0
        val watch = Observer<Boolean> { state = if (it) 1 else if (state == 1) 2 else state }
        loading.observeForever(watch)
        edit?.invoke()
        // With no edit this waits one round; with an edit it waits for loading to show and then
        // hide, or for 15 s.
        idleUntil { edit == null || state == 2 }
        // Detached before the share tap, so later edits can't move this call's state.
        loading.removeObserver(watch)
        AppUtils.lastClickTime = 0
        (editor.fragment<RCPdfImagePreViewFragment>().binding as RCPdfPreviewBinding).shareButton.performClick()
        // The share button starts a chooser, and the actual share intent is wrapped in its
        // EXTRA_INTENT with the file URI in EXTRA_STREAM.
        val chooser = shadowOf(app).nextStartedActivity
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reads the file through the content resolver, the way a receiving app would.
        return app.contentResolver.openInputStream(uri)!!.readBytes()
    }

    /** the picture of each page of the PDF */
    private fun pictures(pdf: ByteArray) = PDDocument.load(pdf, PASSWORD).use { doc ->
        doc.pages.map { page -> page.resources.let { r -> r.xObjectNames.map { r.getXObject(it) as PDImageXObject }.maxBy { it.width }.image } }
    }

    /** the pixels, of every fourth, that differ (by over 30 in all channels together) between two pictures: (before, after) */
    private fun changedPixels(a: BufferedImage, b: BufferedImage) = (0 until a.height step 4).flatMap { y ->
        (0 until a.width step 4).map { x -> a.getRGB(x, y) to b.getRGB(x, y) }
    }.filter { (p, q) -> listOf(16, 8, 0).sumOf { abs((p shr it and 0xFF) - (q shr it and 0xFF)) } > 30 }

    /**
     * Counts changed pixels among the samples, which are every fourth column of every fourth row
     * (one pixel in sixteen). A pixel counts when the differences of its three channels sum to
     * more than 30. For example, red 200 → 170 with the others unchanged sums to exactly 30 and
     * does not count. b is read at a's coordinates, so both pictures must be at least as large as
     * a.
     */
    private fun changed(a: BufferedImage, b: BufferedImage) = changedPixels(a, b).size

    /** the mean change of the red channel over the changed pixels (black text lowers it, orange raises it) */
    private fun reddened(a: BufferedImage, b: BufferedImage) = changedPixels(a, b).map { (p, q) -> (q shr 16 and 0xFF) - (p shr 16 and 0xFF) }.average()

    /**
     * A programmatic click followed by one idle round, so effects posted to the looper run before
     * the next step.
     */
    private fun click(view: View) {
        AppUtils.lastClickTime = 0
        view.performClick()
        idleUntil { true }
    }

    @Test
    fun twoPicturesBecomeATwoPagePdfAndTheEditorsEditsReachTheSharedPdf() {
        // The local API server is started here and stopped at the end of the test.
        val server = LocalApiServer().start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Makes binding Room's MultiInstanceInvalidationService fail at once, since Robolectric
        // does not run that service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Two plain 800×1100 pages in different light colours, saved as JPEGs in the cache dir.
        // Their paths are what the registered provider lists.
        BatchOcrJobTest.Pictures.photos = listOf(Color.rgb(200, 220, 255), Color.rgb(255, 230, 200)).mapIndexed { i, color ->
            val page = Bitmap.createBitmap(800, 1100, Bitmap.Config.ARGB_8888)
            Canvas(page).drawColor(color)
            page.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(page.byteCount)) // the native graphics' JNI set-up runs here first
            File(app.cacheDir, "pic$i.jpg").apply { outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) } }.path
        }
        // Registering under the MediaStore authority routes the album's media queries to this
        // provider.
        Robolectric.buildContentProvider(BatchOcrJobTest.Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { true }
        // Accepts the privacy dialog by clicking the view at index 1 beside its title, if the
        // dialog is showing.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        // Waits for the splash screen to start the next activity, whose intent then builds
        // MainActivity.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Start-up is treated as done once Config.prefs holds a positive PicToPDF_free_times.
        idleUntil { Config.prefs.getInt("PicToPDF_free_times", 0) > 0 }
        val tabs = main.fragment<MainFragment>()
        tabs.binding.btnTools.performClick()
        idleUntil { true }
        // Empties the queue so the next started intent is the one the "PDF tools" tap produces.
        shadowOf(app).clearNextStartedActivities()
        tap(main.window.decorView, "PDF tools")
        val more = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { true }
        tap(more.window.decorView, "Pic to pdf")

        // Picking the tool opens the camera page at route /app/ocr.
        val camera = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocr")).setup().get()
        idleUntil { true }
        camera.fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { true }
        // The picker's grid is the second child of its fragment's root. It is measured and laid
        // out by hand at 1080×1920 because RecyclerView creates no child views before a layout
        // pass.
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        (0..1).forEach { grid.getChildAt(it).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick() }
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
        idleUntil { true }

        val crop = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/cropMore")).setup().get()
        idleUntil { true }
        AppUtils.lastClickTime = 0
        // CropMoreFragment's binding is cast to CropMoreBinding to reach its next button, which
        // opens the editor route.
        crop.fragment<CropMoreFragment>().binding.let { it as CropMoreBinding }.nextButton.performClick()
        val editor = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/pdfImagePreView")).setup().get()
        idleUntil { true }
        // Before any edit, the shared PDF must hold one page per picture.
        PDDocument.load(shared(editor)).use { assertEquals(2, it.numberOfPages) }
        val page = editor.fragment<RCPdfImagePreViewFragment>()
        val buttons = page.binding as RCPdfPreviewBinding
        // Opens the settings dialog with a fresh click and returns it by the "pdf_settings" tag
        // from the editor fragment's child manager.
        val settings = { click(buttons.settingButton); page.childFragmentManager.findFragmentByTag("pdf_settings") as PDFSettingsDialog }

        // the password is for members: without an account its row opens the cashier
        settings().binding.let { click(it.tvSetOrClearPassword); click(it.ivClose) }
        // Only checks that the member page's route was started; its intent is consumed and not
        // opened.
        started("/app/vip")
        // A user whose vip list holds one BIND_VIP entry, so the password row is now expected to
        // open the password dialog.
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP))) // set by the test

        // settings: landscape, A5, a password
        val locked = shared(editor) {
            val dialog = settings()
            click(dialog.binding.firstRadio)
            tap(dialog.requireView(), "A5")
            click(dialog.binding.tvSetOrClearPassword)
            (dialog.childFragmentManager.findFragmentByTag("pwd_dialog") as SetPdfPwdDialog).binding.apply {
                searchEdit.setText(PASSWORD)
                inputEdit.setText(PASSWORD)
                click(titleView)
            }
            click(dialog.binding.ivConfirm)
        }
        // Opening without the password must fail, which shows the settings encrypted the file.
        assertThrows(InvalidPasswordException::class.java) { PDDocument.load(locked).close() }
        // A5 is 420 × 595 points, and landscape swaps the two, so both pages must be 595 wide and
        // 420 high.
        PDDocument.load(locked, PASSWORD).use { doc ->
            assertEquals(List(2) { 595f to 420f }, doc.pages.map { it.mediaBox.width to it.mediaBox.height })
        }

        // a signature drawn in /app/createSign and placed on the first page in /app/setSign
        click(buttons.signButton)
        // The sign button opens the placing screen at /app/setSign.
        val signIntent = started("/app/setSign")
        val signs = Robolectric.buildActivity(ContainerActivity::class.java, signIntent).setup().get()
        idleUntil { true }
        val placing = signs.fragment<RCSetSignFragment>()
        // Tapping the placing area opens the drawing screen at /app/createSign.
        click(placing.binding.container)
        val createIntent = started("/app/createSign")
        val create = Robolectric.buildActivity(ContainerActivity::class.java, createIntent).setup().get()
        idleUntil { true }
        val drawing = create.fragment<RCCreateSignFragment>().binding
        // Sends four touch events along a zig-zag. x steps 40, 160, 280, 400 while y alternates
        // 60, 110, 60, 110, so the stroke has visible extent.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            drawing.graffitiView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 40f + 120 * i, 60f + 50 * (i % 2), 0))
        }
        click(drawing.save)
        // Saving must finish the drawing activity before its result is passed on.
        idleUntil { create.isFinishing }
        // Hands the drawing page's result to the placing activity by hand, because activities
        // built separately here get no result on their own.
        shadowOf(signs).receiveResult(createIntent, Activity.RESULT_OK, null)
        idleUntil { placing.binding.gridRecyclerView.childCount > 0 }
        click(placing.binding.gridRecyclerView.getChildAt(0))
        // Waits until the first page's first signature has its coordinates (floatArray).
        idleUntil { placing.setSignVm.items[0].signs.firstOrNull()?.floatArray != null }
        // Tapping dateText is what ends the placing screen, as the wait on isFinishing below
        // expects.
        click(placing.binding.dateText)
        idleUntil { signs.isFinishing }
        // Robolectric keys results by intent filter, extras aside: both container pages' requests share one key,
        // so the editor gets its result (request 200) as its activity hands it on
        val signed = shared(editor) { page.onActivityResult(200, Activity.RESULT_OK, null) }
        // The signature changes only the first page: that picture has changed samples and the
        // second has none over the threshold. The message shows both counts.
        pictures(locked).zip(pictures(signed)).map { (a, b) -> changed(a, b) }.let { assertTrue(it.toString(), it[0] > 0 && it[1] == 0) }

        // a black text watermark across every page, drawn and kept (as the next default) in black
        click(buttons.waterMarkButton)
        // The watermark dialog is a PopupWindow rather than a fragment, so it is read as the
        // shadow's latest popup.
        val marking = shadowOf(app).latestPopupWindow as PdfWaterMarkSettingDialog
        click(marking.binding.textEdit)
        // The text entry opens as a TextInputFragment in the editor's own fragment manager.
        editor.supportFragmentManager.fragments.filterIsInstance<TextInputFragment>().single().binding.apply {
            editText.setText("SAMPLE")
            click(confirmButton)
        }
        click(marking.binding.colorBlack)
        val marked = shared(editor) { click(marking.binding.confirmButton) }
        // The chosen colour is kept in AppPreferences as the next default.
        assertEquals(RCWaterMarkColor.BLACK, AppPreferences.waterMarkTextColor)
        pictures(signed).zip(pictures(marked)).forEach { (a, b) ->
            assertTrue(changed(a, b) > a.width * a.height / 16 / 50)
            // Black text lowers red on the changed pixels, so the mean red change must be
            // negative. The message shows the value.
            assertTrue(reddened(a, b).toString(), reddened(a, b) < 0)
        }

        // deep compression gives a smaller file than the light one
        val compressed = { radio: (RadioGroupBinding) -> View ->
            click(buttons.compressButton)
            shared(editor) { click(radio((shadowOf(app).latestPopupWindow as PdfCompressDialog).binding)) }.size
        }
        // compressed opens the compression popup, picks a radio out of its RadioGroupBinding and
        // returns the byte size of the PDF shared after the rewrite.
        val light = compressed { it.secondRadio }
        // The third radio must yield fewer bytes than the second.
        assertTrue(compressed { it.thirdRadio } < light)
        // Resets the user so the member account does not outlive this test in the process-wide
        // preferences.
        AppPreferences.userInfo = RCUser()
        server.stop()
    }

    private companion object {
        /**
         * Typed into both password fields and used to open every PDF after the settings edit,
         * including through pictures().
         */
        const val PASSWORD = "pass1234"
    }
}


