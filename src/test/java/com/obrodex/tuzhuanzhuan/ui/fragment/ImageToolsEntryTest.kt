/*
 * Runs the app's local image tools from a cold start under Robolectric: each test passes the
 * splash consent, reaches the home, tools or files tab, opens a tool, picks pictures from the
 * nested Pictures gallery provider and checks the file or record the tool writes. The companion's
 * pictures list is the gallery's whole content, with picture as a one-file view of it. started()
 * drains the shadow application's started intents while idling, screen() and route() match them by
 * class or fragment path, and each match is built into its activity by hand, since Robolectric
 * only records startActivity calls. Records are found by comparing repository ids before and
 * after, because the database keeps other tests' records.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.album.ui.RCAlbumActivity
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TextInputFragment
import com.obrodex.tuzhuanzhuan.WatermarkFragmentBinding
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFilesFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.AddWatermarkImagePreViewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.EditImageSucceedActivity
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The local image tools from the program's start: each entry of the home tab through its screens to the written picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsEntryTest {
    /**
     * The application Robolectric created for this test; every shadow call works on it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started in host and stopped in stop, so each test gets its own server.
     */
    private lateinit var server: LocalApiServer

    /** the device's pictures: those in [pictures] */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds a cursor with exactly the requested columns and one row per file in pictures, ids
         * from 1 in list order. Every picture reports the same BUCKET_ID and the Camera bucket, so
         * all fall in one album; any column not named reads 1.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                pictures.forEachIndexed { i, picture -> addRow(projection!!.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> i + 1L
                        MediaStore.MediaColumns.DATA -> picture.path
                        MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                        MediaStore.MediaColumns.BUCKET_ID -> "7"
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        else -> 1
                    }
                }) }
            }
        /**
         * Writes change nothing: insert returns null, delete and update report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
    companion object {
        /**
         * Shared by every provider instance and every test; it stays set until a test replaces it.
         */
        var pictures = listOf<File>()
        /**
         * Reads the first picture, or null when there is none; setting it replaces the list with
         * just that file, and setting null empties the list.
         */
        var picture: File?
            get() = pictures.firstOrNull()
            set(value) { pictures = listOfNotNull(value) }
    }

    @Before
    fun host() {
        // Started before the app's screens so it is listening when they are built.
        server = LocalApiServer().start()
        // Makes bindService for Room's multi-instance invalidation service return false.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // Gives the device a fixed ANDROID_ID, so code reading it gets a value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Storage and media permissions are granted up front so the album opens without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES")
        // Registers Pictures under the MediaStore authority so media queries reach it.
        Robolectric.buildContentProvider(Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
    }

    /** the first-start mark and a member account would outlive the test in the per-process preferences store */
    @After
    fun stop() {
        server.stop()
        AppPreferences.userInfo = RCUser()
        AppPreferences.isFirstIn = true
    }

    /**
     * Runs the main looper's due tasks and sleeps 20 ms of real time per pass until done holds or
     * 15 s pass. It does not advance the looper's clock and never fails by itself, so callers
     * assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }

    /** the screen [match] picks among those started (the main screen's own member offer opens on its own time) */
    private fun started(match: (Intent) -> Boolean): Intent {
        val seen = ArrayList<Intent>()
        // Each pass drains the queue, so a match may come from an earlier pass; the last match is
        // returned.
        idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.forEach { seen.add(it) }; seen.any(match) }
        return seen.lastOrNull(match) ?: throw AssertionError("not started; started: $seen")
    }
    private fun route(path: String) = started { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == path }
    /**
     * Matches by the started activity's class name.
     */
    private fun screen(cls: Class<*>) = started { it.component?.className == cls.name }

    private fun startMain(): MainFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // When the consent dialog is showing, the second child of its title's parent is clicked to
        // accept; with no dialog the loop does nothing.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // MainActivity is built from the intent the splash started.
        val main = Robolectric.buildActivity(MainActivity::class.java, screen(MainActivity::class.java)).setup().get()
        // Thirty short idles with real pauses let MainFragment and its children attach; single()
        // then requires exactly one MainFragment.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /** picks the first [count] pictures in the picker the entry opened, imports them: the next screen the app starts */
    private fun pickAndImport(next: String, count: Int = 1): Intent {
        // Builds the picker from the intent the entry started.
        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, screen(RCAlbumActivity::class.java)).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The grid is the second child of the picker fragment's root.
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        // An exact 1080 x 1920 px layout makes the grid create its first rows; all count rows must
        // fit in that height for their checkboxes to exist.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        (0 until count).forEach { grid.getChildAt(it).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick() }
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
        // Returns the intent for next, which the caller builds into a ContainerActivity itself.
        return route(next)
    }

    /**
     * Depth-first search for the first TextView whose text equals text; null when none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** home "Image converter": pick one PNG, Import, BMP, convert with the free use: the copy is written as a BMP and saved as a record */
    @Test
    fun imageConverterFromHomeWritesTheCopyAndARecord() {
        // A 60 x 40 solid blue PNG.
        picture = File(app.cacheDir, "entry.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val home = startMain().childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        // Drops intents left from startup so the picker this tap starts is the one matched.
        shadowOf(app).clearNextStartedActivities()
        home.binding.newHomeTitleOne.performClick()
        // The tap on newHomeTitleOne leads through the picker to the convert route.
        val routed = pickAndImport("/app/imageConvert")
        val repo = AppComponent.get(app).localRepository
        // Ids already stored, so only records added by this run are counted.
        val recordsBefore = runBlocking { repo.queryRecord() }.map { it.id }.toSet()
        val container = Robolectric.buildActivity(ContainerActivity::class.java, routed).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val fragment = container.supportFragmentManager.fragments.filterIsInstance<ImageConvertFragment>().single()
        // not a member: the start goes through the one free use the first start gives
        assertTrue(Config.hasFreeTimes(RCOcrType.UniversalImageConversion, 1))
        // The BMP choice must be visible before it is clicked.
        assertTrue(fragment.binding.rbBmp.isShown)
        fragment.binding.rbBmp.performClick()
        fragment.binding.tvStart.performClick()
        var results = emptyList<RCOcrResultBean>()
        // Polls until a record not seen before has at least one result.
        idleUntil {
            results = runBlocking { repo.queryRecord() }.filter { it.id !in recordsBefore }.flatMap { runBlocking { repo.getResultsByRecordId(it.id) } }
            results.isNotEmpty()
        }
        // The result screen is started once the record is saved.
        route("/app/imageConvertResult")
        // The one free use is now spent.
        assertFalse(Config.hasFreeTimes(RCOcrType.UniversalImageConversion, 1))
        val result = results.single()
        assertEquals(RCOcrType.UniversalImageConversion, result.ocrType)
        assertEquals(picture!!.path, result.originalFile)
        val copy = File(result.convertImgPath)
        assertEquals(FileUtils.instance.getCompressDir(), copy.parentFile)
        // The extension is upper-case BMP and the file starts with the ASCII signature BM.
        assertEquals("BMP" to "BM", copy.extension to String(copy.readBytes(), 0, 2, Charsets.US_ASCII))
        assertEquals(60 to 40, BitmapFactory.decodeFile(copy.path).let { it.width to it.height })
        // A file of the same name must also exist in the recognize dir.
        assertTrue(File(FileUtils.instance.getRecognizeDir(), copy.name).isFile)
    }

    /** the image tools page that [entry] opens for the picked pictures */
    private fun imageTools(count: Int = 1, entry: () -> Unit): ImageConvertFragment {
        shadowOf(app).clearNextStartedActivities()
        // Resets the click time so the entry's tap is not affected by an earlier one.
        AppUtils.lastClickTime = 0
        entry()
        // The entry opens the picker; count pictures are picked and the convert route's intent is
        // built into the page.
        val container = Robolectric.buildActivity(ContainerActivity::class.java, pickAndImport("/app/imageConvert", count)).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return container.supportFragmentManager.fragments.filterIsInstance<ImageConvertFragment>().single()
    }

    /** each image tool shows the rows it uses: batch compression its mode and quality, the converter its formats */
    @Test
    fun batchCompressionAndTheConverterShowTheirOwnRows() {
        // A transparent 60 x 40 PNG; only which rows show is checked.
        picture = File(app.cacheDir, "rows.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val home = startMain().childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        // The entry labelled menu_resize_images is clicked through its nearest clickable ancestor;
        // its page shows the compression mode and quality rows and hides the resize and
        // output-format rows.
        val compress = imageTools { generateSequence(find(home.requireView(), app.getString(R.string.menu_resize_images))!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }.binding
        assertTrue(compress.rbCompressMode.isShown && compress.llQuality.isShown)
        assertFalse(compress.llResize.isShown || compress.rbOutputFormat.isShown)
        // The converter shows the output formats with PNG preselected and no compression mode.
        val convert = imageTools { home.binding.newHomeTitleOne.performClick() }.binding
        assertTrue(convert.rbOutputFormat.isShown && convert.rbPng.isChecked)
        assertFalse(convert.rbCompressMode.isShown)
    }

    /** the slider at 50% and Start, as a member (the test sets the account): the two pages of the record it saves */
    private fun resizeTwoToHalf(page: ImageConvertFragment): List<RCOcrResultBean> {
        // Makes the user a member, with one bound VIP, before Start.
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        val repo = AppComponent.get(app).localRepository
        val recordsBefore = runBlocking { repo.queryRecord() }.map { it.id }.toSet()
        // Progress 49 is the 50% this method's doc names, as the results show: 200 x 100 pictures
        // come out 100 x 50.
        page.binding.sbResize.progress = 49
        page.binding.tvStart.performClick()
        var results = emptyList<RCOcrResultBean>()
        idleUntil {
            results = runBlocking { repo.queryRecord() }.filter { it.id !in recordsBefore }.flatMap { runBlocking { repo.getResultsByRecordId(it.id) } }
            // Waits until the new record has both pages.
            results.size == 2
        }
        return results
    }

    /** home "Resize image" (members only; the test sets the account) on a phone: the two pictures show, the size slider at 50% halves both */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun resizeFromHomeSavesThePicturesAtTheSliderSize() {
        // Two solid red 200 x 100 PNGs.
        pictures = (1..2).map { i ->
            File(app.cacheDir, "size$i.png").apply {
                outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val home = startMain().childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        val page = imageTools(2) { home.binding.newHomeTitleTwo.performClick() }
        // Counts only image views that are shown and have a width, so a row that exists but is not
        // laid out does not count.
        val shown = (0 until page.binding.recyclerView.childCount).map { page.binding.recyclerView.getChildAt(it).requireViewById<View>(R.id.iv_image) }
            .filter { it.isShown && it.width > 0 }
        assertEquals(2, shown.size)
        assertTrue(page.binding.sbResize.isShown)
        val results = resizeTwoToHalf(page)
        route("/app/imageConvertResult")
        // 50% of 200 x 100 is 100 x 50 for each page.
        assertEquals(listOf(100 to 50, 100 to 50), results.map { BitmapFactory.decodeFile(it.convertImgPath).let { b -> b.width to b.height } })
    }

    /** a resize to 50% of a 1-pixel picture (nothing left to write) and a 200x100 one: the second is saved at 100x50, each page keeps its own result */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun resizeKeepsEachPicturesOwnResultWhenOneCannotBeMade() {
        // Named by width: size1.png is 1 x 1 and size200.png is 200 x 100.
        pictures = listOf(1 to 1, 200 to 100).map { (w, h) ->
            File(app.cacheDir, "size${w}.png").apply { outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }
        val home = startMain().childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        val page = imageTools(2) { home.binding.newHomeTitleTwo.performClick() }
        val results = resizeTwoToHalf(page)
        // Halving 1 px leaves less than one pixel, so the first page (sortIndex 0) has an empty
        // path while the second keeps its own 100 x 50 result.
        assertEquals("", results.single { it.sortIndex == 0 }.convertImgPath)
        assertEquals(100 to 50, BitmapFactory.decodeFile(results.single { it.sortIndex == 1 }.convertImgPath).let { it.width to it.height })
    }

    /** home "Create qr code": text in, Generate with the cloud control's free use, Save: the QR picture lands in the album folder */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h4000dp")
    fun createQrCodeFromHomeMakesAndSavesThePicture() {
        val home = startMain().childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        // Free use for this tool arrives after startup; the test waits for it before tapping.
        idleUntil { Config.isFreeAvailable(RCOcrType.CreateQRCode) }
        shadowOf(app).clearNextStartedActivities()
        val entry = find(home.requireView(), app.getString(R.string.menu_create_qr_code))!!
        generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val routed = route("/app/createQRCode")
        val container = Robolectric.buildActivity(ContainerActivity::class.java, routed).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val fragment = container.supportFragmentManager.fragments.filterIsInstance<com.obrodex.tuzhuanzhuan.ui.activity.qrcode.CreateQRCodeFragment>().single()
        // Reads the stored free count directly so the decrement can be checked exactly.
        val freeBefore = Config.prefs.getInt("CreateQRCode_free_times", 0)
        // The text to encode; it is decoded back from the saved picture at the end.
        fragment.binding.inputEdit.setText("https://example.org")
        fragment.binding.confirmView.performClick()
        idleUntil { fragment.viewModel.qrCodeBitmap.value != null }
        // Generating spends exactly one free use.
        assertEquals(freeBefore - 1, Config.prefs.getInt("CreateQRCode_free_times", 0))
        val album = File(FileUtils.instance.getRecognizeDir())
        // Files present before saving, so the one added by Save is found by set difference.
        val before = album.listFiles()?.toSet() ?: emptySet()
        fragment.binding.saveView.performClick()
        var saved = emptySet<File>()
        idleUntil { saved = (album.listFiles()?.toSet() ?: emptySet()) - before; saved.isNotEmpty() }
        val bitmap = BitmapFactory.decodeFile(saved.single().path)
        // The saved pixels go to a QR decoder as luminance; a decoded text equal to the input
        // shows the saved file is a readable code of it.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("https://example.org", text)
    }

    /** home "Add watermark": pick one picture, Import, a text watermark "SAMPLE", Done, save with the free use: the edited copy is kept */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h4000dp")
    fun addWatermarkFromHomeSavesTheMarkedPicture() {
        // A solid green 400 x 300 PNG.
        picture = File(app.cacheDir, "mark.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val home = startMain().childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        shadowOf(app).clearNextStartedActivities()
        val entry = find(home.requireView(), app.getString(R.string.menu_add_watermark))!!
        generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val routed = pickAndImport("/app/addwatermarkImagePreView")
        val container = Robolectric.buildActivity(ContainerActivity::class.java, routed).setup().get()
        val fragment = container.supportFragmentManager.fragments.filterIsInstance<AddWatermarkImagePreViewFragment>().single()
        // The record loads asynchronously, and the watermark editing below needs it.
        idleUntil { fragment.viewModel.recordLiveData.value != null }

        (fragment.binding as WatermarkFragmentBinding).editWatermarkButton.performClick()
        val dialog = fragment.pdfWaterMaskDialog.binding
        // Tapping the text field opens a separate text input fragment.
        dialog.textEdit.performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val input = container.supportFragmentManager.fragments.filterIsInstance<TextInputFragment>().single()
        input.binding.editText.setText("SAMPLE")
        input.binding.confirmButton.performClick()
        // The confirmed input is written back into the dialog's text field.
        assertEquals("SAMPLE", dialog.textEdit.text.toString())
        dialog.confirmButton.performClick()
        // Polls until pdfConfig.pdfPath holds the path of the marked picture.
        idleUntil { fragment.record.pdfConfig.pdfPath.isNotEmpty() }
        val marked = BitmapFactory.decodeFile(fragment.record.pdfConfig.pdfPath)
        // the picture as the screen works on it (a small one is scaled up to 1500 px wide)
        val base = BitmapFactory.decodeFile(fragment.record.ocrResult.single().cropFile)
        // The marked picture keeps the working picture's size.
        assertEquals(base.width to base.height, marked.width to marked.height)

        (fragment.binding as WatermarkFragmentBinding).confirmButton.performClick()
        val done = Robolectric.buildActivity(EditImageSucceedActivity::class.java, screen(EditImageSucceedActivity::class.java)).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Confirming has not spent the free use; saving does, as the next assertion checks.
        assertTrue(Config.hasFreeTimes(RCOcrType.ImageWatermarking, 1))
        done.requireViewById<View>(R.id.right_text_save).performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(Config.hasFreeTimes(RCOcrType.ImageWatermarking, 1))
        // single() requires exactly one kept file.
        val kept = File(FileUtils.instance.getCompressDir(), "SolneRoWatermark/pictures").listFiles()!!.single()
        val saved = BitmapFactory.decodeFile(kept.path)
        assertEquals(marked.width to marked.height, saved.width to saved.height)
        // the text mark: inside the picture (edges aside) the saved pixels differ from the green original's
        val inner = (saved.height / 10 until saved.height * 9 / 10).flatMap { y -> (saved.width / 10 until saved.width * 9 / 10 step 3).map { x -> x to y } }
        // Sum of the absolute differences of the three channels.
        fun Int.gap(o: Int) = Math.abs(Color.red(this) - Color.red(o)) + Math.abs(Color.green(this) - Color.green(o)) + Math.abs(Color.blue(this) - Color.blue(o))
        // More than 1% of samples must differ by over 30; for a 1000 x 1000 picture that is 800
        // rows of 267 columns, 213 600 samples, so more than 2 136 must differ.
        assertTrue(inner.count { (x, y) -> saved.getPixel(x, y).gap(base.getPixel(x, y)) > 30 } > inner.size / 100)
    }

    /** files tab: a scanned record's three pages, all selected, Stitch: the puzzle screen, its layout row 2x2 tapped, saves them
     *  (saving is for members) on one page of a new record */
    @Test
    fun stitchFromAScannedRecordOfTheFilesTabSavesOneStitchedPage() {
        // Three solid red 40 x 30 pages.
        val pages = (1..3).map { i ->
            File(app.cacheDir, "page$i.png").apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        val repo = AppComponent.get(app).localRepository
        // The record is saved straight through the repository, with each page's crop file being
        // its original.
        runBlocking { repo.saveRecord(RCOcrRecordBean(recordName = "scan-p1", ocrType = RCOcrType.CameraScan, uid = "u"), pages.map { RCOcrResultBean(ocrType = RCOcrType.CameraScan, originalFile = it, cropFile = it) }) }
        val main = startMain()
        main.binding.btnFile.performClick()
        val files = main.childFragmentManager.fragments.filterIsInstance<HomeFilesFragment>().single()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // the row of the record, scrolled into view (records of other tests stay in ocr.db)
        val list = files.binding.recyclerView
        // Scrolls to each position and lays the list out again so that row is bound, then looks
        // for the one showing the record name; firstNotNullOf throws if none does.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            list.layout(list.left, list.top, list.right, list.bottom)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, "scan-p1") != null }
        }
        shadowOf(app).clearNextStartedActivities()
        AppUtils.lastClickTime = 0
        // Opening the record starts the page grid activity matched next.
        row.performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val grid = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, screen(RCMultipleImageOcrActivity::class.java)).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Manage mode, then btn_check selects the pages and btn_stitch routes to the puzzle
        // screen.
        grid.requireViewById<View>(R.id.btn_manager).performClick()
        grid.requireViewById<View>(R.id.btn_check).performClick()
        grid.requireViewById<View>(R.id.btn_stitch).performClick()
        val routed = route("/app/puzzle")
        val container = Robolectric.buildActivity(ContainerActivity::class.java, routed).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val puzzle = container.supportFragmentManager.fragments.filterIsInstance<RCV550PuzzleFragment>().single()
        // the layout popup's row 2x2: three pages on one
        AppUtils.lastClickTime = 0
        puzzle.binding.modeButton.performClick()
        // The mode button opens a popup whose content is measured and laid out so the 2x2 row
        // exists and can be shown.
        val modes = (shadowOf(app).latestPopupWindow as com.obrodex.tuzhuanzhuan.PuzzleModePopup).contentView
        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        modes.layout(0, 0, 1080, 300)
        val layoutRow = generateSequence(find(modes, "2x2")!!) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertTrue(layoutRow.isShown)
        layoutRow.performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // the paid gate stays: a member account is set here, by the test
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        // Ids already stored, so the record added by saving is found by difference.
        val before = runBlocking { repo.queryRecord() }.map { it.id }.toSet()
        puzzle.binding.saveButton.performClick()
        var records = emptyList<RCOcrRecordBean>()
        idleUntil { records = runBlocking { repo.queryRecord() }.filter { it.id !in before }; records.isNotEmpty() }
        // the new record opens in the page grid
        screen(RCMultipleImageOcrActivity::class.java)
        // The stitched record holds a single page.
        val stitched = runBlocking { repo.getResultsByRecordId(records.single().id) }.single()
        val bitmap = BitmapFactory.decodeFile(stitched.cropFile)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Some pixel stays strongly red, so the red pages made it into the stitched picture.
        assertTrue(pixels.any { Color.red(it) > 200 && Color.green(it) < 60 })
    }

    /** home "JPG to PNG" (members only; the test sets the account): the format branch writes the picked JPEG as a PNG */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h4000dp")
    fun jpgToPngFromHomeWritesAPng() {
        // A 50 x 20 blue JPEG at quality 90.
        picture = File(app.cacheDir, "photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val home = startMain().childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        shadowOf(app).clearNextStartedActivities()
        val entry = find(home.requireView(), app.getString(R.string.menu_jpg_to_png))!!
        generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val routed = pickAndImport("/app/imageConvert")
        val container = Robolectric.buildActivity(ContainerActivity::class.java, routed).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val fragment = container.supportFragmentManager.fragments.filterIsInstance<ImageConvertFragment>().single()
        // Membership is set after the page is built and before Start.
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        val album = File(FileUtils.instance.getRecognizeDir())
        val before = album.listFiles()?.toSet() ?: emptySet()
        fragment.binding.tvStart.performClick()
        var out = emptySet<File>()
        // Polls until a file not present before appears in the recognize dir.
        idleUntil { out = (album.listFiles()?.toSet() ?: emptySet()) - before; out.isNotEmpty() }
        route("/app/imageConvertResult")
        val png = out.single()
        assertEquals("png", png.extension)
        // The first four bytes of the PNG signature: 0x89, then ASCII PNG.
        assertEquals(listOf(0x89, 0x50, 0x4E, 0x47), png.readBytes().take(4).map { it.toInt() and 0xFF })
        assertEquals(50 to 20, BitmapFactory.decodeFile(png.path).let { it.width to it.height })
    }

    /** tools tab "Convert RAW images" (members only; the test sets the account): the conversion service reads the
     *  picked DNG (a TIFF) and the PNG it sends back is downloaded; a RAW file it can't read ends in its message */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h4000dp")
    fun rawConversionFromTheToolsTabDownloadsTheServersPngOrShowsItsError() {
        // A 50 x 20 black RGB image written as TIFF under a .dng name.
        picture = File(app.cacheDir, "shot.dng").apply {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(50, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "tiff", this)
        }
        val main = startMain()
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        // Opens the RAW tool from the tools tab, picks the current picture and starts the
        // conversion; it is called once per file.
        fun convert() {
            shadowOf(app).clearNextStartedActivities()
            main.binding.btnTools.performClick()
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            generateSequence(find(main.requireView(), app.getString(R.string.menu_raw_convert))!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            val container = Robolectric.buildActivity(ContainerActivity::class.java, pickAndImport("/app/singleImageConvert")).setup().get()
            repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            // the output format stays PNG
            container.supportFragmentManager.fragments.filterIsInstance<SingleImageConvertFragment>().single().binding.titleText.performClick()
        }
        val downloads = FileUtils.instance.getDownloadDir()
        // Files present before, so the download is found by set difference.
        val before = downloads.listFiles()?.toSet() ?: emptySet()
        convert()
        var out = emptySet<File>()
        idleUntil { out = (downloads.listFiles()?.toSet() ?: emptySet()) - before; out.isNotEmpty() }
        // The PNG among the new files has the input's 50 x 20 size.
        assertEquals(50 to 20, BitmapFactory.decodeFile(out.single { it.extension == "png" }.path).let { it.width to it.height })

        // 64 bytes counting 0 to 63, in no image format, so the service answers with its error.
        picture = File(app.cacheDir, "shot.cr2").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Clears earlier toasts so only this conversion's message is read.
        org.robolectric.shadows.ShadowToast.reset()
        convert()
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("不支持的图片格式", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
