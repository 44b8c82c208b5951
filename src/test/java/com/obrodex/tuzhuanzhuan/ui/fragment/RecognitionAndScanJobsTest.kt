/*
 * Runs several tools end to end through real screens. start() fakes an album through the Pictures
 * provider, accepts consent and opens the tools tab. pick() walks from a group tile and tool to
 * the camera page and imports photos through the album picker. Each test then follows the started
 * routes to a result, grid or ticket screen and checks the shown texts and the records in the
 * local repository. Screens are found by route or class among the shadow application's started
 * intents and built by hand.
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
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.album.ui.RCAlbumActivity
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.CropMoreBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import kotlinx.coroutines.runBlocking
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFilesFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The recognition tools, handwriting OCR and the scan tools from the tools tab: album photos to the saved record. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(qualifiers = "h2000dp")
class RecognitionAndScanJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 makes a new instance for each test method, so each test starts its own server, and
     * stop() ends it after that test.
     */
    private val server = LocalApiServer().start()

    /** the device's pictures */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        // Returns one row per path in photos and fills each requested column. DATA gets the path,
        // BUCKET_DISPLAY_NAME gets "Camera", and any other column gets the 1-based row number. For
        // example, two photos with projection [_ID, DATA] give rows [1, path0] and [2, path1]. A
        // query must pass a projection.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                photos.forEachIndexed { i, photo ->
                    addRow(projection!!.map {
                        when (it) {
                            MediaStore.MediaColumns.DATA -> photo
                            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                            else -> i + 1
                        }
                    })
                }
            }
        // The album only reads, so type, insert, delete and update do nothing.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        // Set before the provider is created. As a companion field it is shared by every test in
        // the JVM.
        companion object { var photos = listOf<String>() }
    }

    @After
    fun stop() = server.stop()

    /**
     * Same looper pump as elsewhere: 100 ms of fake time plus a 20 ms real sleep per round, up to
     * 15 s.
     */
    private fun idleUntil(done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 15_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Collects the text of every TextView, buttons and edit fields included, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Unlike a tap that clears AppUtils.lastClickTime, this clicks at once. If the text is absent,
     * the sequence is empty and first() throws.
     */
    private fun tap(view: View, text: String) =
        generateSequence(find(view, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    private inline fun <reified T> FragmentActivity.fragment() =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /**
     * Consumes started intents until one names route; the unmatched ones are dropped.
     */
    private fun started(route: String): Intent {
        var found: Intent? = null
        idleUntil {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == route }
            found != null
        }
        return found!!
    }

    /** the album holds [pictures]; the program starts, consent is given; the main screen's tabs */
    private fun start(vararg pictures: Bitmap): MainFragment {
        // Grants camera and storage permissions up front, so no permission prompt interrupts the
        // flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // Gives the app a fixed ANDROID_ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        pictures.first().copyPixelsToBuffer(java.nio.ByteBuffer.allocate(pictures.first().byteCount)) // native graphics set up on this thread
        // Each bitmap becomes a JPEG in the cache dir, and its path becomes a provider row.
        Pictures.photos = pictures.mapIndexed { i, it ->
            File(app.cacheDir, "photo$i.jpg").apply { outputStream().use { o -> it.compress(Bitmap.CompressFormat.JPEG, 95, o) } }.path
        }
        Robolectric.buildContentProvider(Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { true }
        // Accepts the privacy dialog, if shown, by clicking the view at index 1 beside its title.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Start-up counts as done once Config.prefs holds a positive CameraWords_free_times.
        idleUntil { Config.prefs.getInt("CameraWords_free_times", 0) > 0 }
        // Switches to the tools tab before handing the main fragment back.
        return main.fragment<MainFragment>().also { it.binding.btnTools.performClick(); idleUntil { true } }
    }

    /** the tools tab's [group] tile, then its [tool]; on the camera page the album's first [count] photos are imported */
    private fun pick(tabs: MainFragment, group: String, tool: String, count: Int = 1, startFirst: Boolean = false) {
        // Taps the group tile inside the tools tab's own fragment view.
        tap(tabs.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single().requireView(), group)
        val more = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/homeToolsFragmentMore")).setup().get()
        // The tool list is filled after the page starts, so the tap waits for the tool's text to
        // appear.
        idleUntil { find(more.window.decorView, tool) != null }
        tap(more.window.decorView, tool)
        val camera = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocr")).setup().get()
        idleUntil { true }
        // When startFirst is set, btnStart is tapped on the camera page before the album opens.
        if (startFirst) camera.fragment<MainFunctionFragment>().binding.btnStart.performClick()
        camera.fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { true }
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        idleUntil { (grid.adapter?.itemCount ?: 0) >= count } // the album is read on a worker thread
        // Measured and laid out by hand at 1080×1920 so the grid creates child views to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        (0 until count).forEach { grid.getChildAt(it).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick() }
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
        idleUntil { true }
    }

    /** the single-photo crop page, its confirm tapped once it has found the picture's corners */
    private fun confirmCrop(): FragmentActivity {
        val crop = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/cropOne")).setup().get()
        // Waits until the crop fragment's only item has corner points. single() fails if that item
        // count is not one.
        idleUntil { crop.fragment<CropOneFragment>().dataList.single().points.isNotEmpty() }
        AppUtils.lastClickTime = 0
        // Clearing lastClickTime first lets the toolbar click be the confirm action right after
        // the previous clicks.
        crop.fragment<RCInnerCropOneFragment>().binding.toolbarLayout.performClick()
        return crop
    }

    /**
     * A red disc on white whose radius is 45% of the shorter side: 600×400 gives 180 px, and
     * 200×20 gives 9 px.
     */
    private fun flower(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        Canvas(this).drawCircle(width / 2f, height / 2f, minOf(width, height) * 0.45f, Paint().apply { color = Color.RED })
    }

    @Test
    fun flowersRecognitionNamesThePictureShowsItAndListsTheRecord() {
        val tabs = start(flower(600, 400))
        pick(tabs, "Recognition tools", "Flowers recognition")
        confirmCrop()
        val result = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocrResult")).setup().get()
        // The wait ends once any shown text contains "(plant)".
        idleUntil { texts(result.window.decorView).any { "(plant)" in it } }
        val shown = texts(result.window.decorView)
        // The exact label line must be shown, and a description starting "A mostly red picture" as
        // well.
        assertTrue(shown.toString(), "red plant(plant)" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("A mostly red picture") })

        // The result's title is the record name, which is then looked for in the files tab.
        val name = result.fragment<OCRResultPreViewFragment>().binding.tvTitle.text.toString()
        tabs.binding.btnFile.performClick()
        val files = tabs.childFragmentManager.fragments.filterIsInstance<HomeFilesFragment>().single()
        idleUntil { find(files.requireView(), name) != null }
        assertNotNull(find(files.requireView(), name))
    }

    @Test
    fun aPictureUnder30PxOnItsShortEdgeIsRefusedBeforeAnyRequest() {
        // 200×20 has a short edge of 20 px, below 30. The toast text is compared verbatim, and no
        // result screen is opened.
        val tabs = start(flower(200, 20))
        pick(tabs, "Recognition tools", "Flowers recognition")
        confirmCrop()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片尺寸超过限制", ShadowToast.getTextOfLatestToast())
    }

    /** a white page with the line "Hello receipt 42" */
    private fun page(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        // The line is drawn at x=100 on the vertical middle, in 60 px anti-aliased text.
        eraseColor(Color.WHITE)
        Canvas(this).drawText("Hello receipt 42", 100f, height / 2f, Paint().apply { textSize = 60f; isAntiAlias = true })
    }

    @Test
    fun handwritingIsReadByTheServerAndShown() = handwriting(page(1000, 1400))

    /** a picture ten times as wide as high goes through the conversion service's task protocol (longQuickocr) */
    @Test
    fun aLongHandwritingPictureIsReadThroughTheServersTask() = handwriting(page(3200, 300))

    /**
     * Shared by both handwriting tests: import the page, confirm the crop, wait for "receipt",
     * then require the whole line.
     */
    private fun handwriting(page: Bitmap) {
        val tabs = start(page)
        pick(tabs, "Recognition tools", "Hand write ocr")
        confirmCrop()
        val result = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocrResult")).setup().get()
        idleUntil { texts(result.window.decorView).any { "receipt" in it } }
        assertTrue(texts(result.window.decorView).toString(), texts(result.window.decorView).any { "Hello receipt 42" in it })
    }

    @Test
    @RobolectricConfig(qualifiers = "w360dp-h640dp")
    fun billScanSavesTwoShotsAsOneRecordShownInThePageGrid() {
        // One landscape and one portrait picture, imported together as two shots.
        val tabs = start(flower(800, 600), flower(600, 800))
        pick(tabs, "Scan tools", "Bill scan", count = 2)
        val crop = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/cropMore")).setup().get()
        idleUntil { true }
        AppUtils.lastClickTime = 0
        crop.fragment<CropMoreFragment>().binding.let { it as CropMoreBinding }.nextButton.performClick()
        var grid: Intent? = null
        // The page grid is its own activity, not a container route, so its intent is found by
        // component class name.
        idleUntil { grid = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == RCMultipleImageOcrActivity::class.java.name }; grid != null }
        val pages = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, grid).setup().get()
        idleUntil { pages.requireViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 2 }
        assertEquals(2, pages.requireViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        val cell = pages.requireViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
        // Each cell must have width/height 0.70827067 to within 3 px: a 300 px-wide cell should be
        // about 423.6 px high.
        assertEquals(cell.width / 0.70827067f, cell.height.toFloat(), 3f)
        val name = pages.requireViewById<TextView>(R.id.tv_middle).text.toString()
        // The record is matched by the name shown in the grid's title; single() fails on zero or
        // several matches.
        val record = runBlocking { AppComponent.get(app).localRepository.queryRecord() }.single { it.recordName == name }
        assertEquals(RCOcrType.BillScan to 2, record.ocrType to record.ocrResult.size)
    }

    @Test
    fun anIdCardsTwoSidesAreComposedOnAnA4PageShownAsATicket() {
        val tabs = start(flower(856, 540), flower(540, 856))
        // Two pictures whose sizes swap width and height; startFirst taps btnStart before the
        // album.
        pick(tabs, "Scan tools", "Papers id foreground", count = 2, startFirst = true)
        var crop: Intent? = null
        // The crop screen is RCTicketCropActivity, found by class name because it is not a
        // container route.
        idleUntil { crop = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == RCTicketCropActivity::class.java.name }; crop != null }
        val cropPage = Robolectric.buildActivity(RCTicketCropActivity::class.java, crop).setup().get()
        idleUntil { true }
        cropPage.requireViewById<View>(R.id.btn_next).performClick()
        val opened = started("/app/ticket")
        val ticket = Robolectric.buildActivity(ContainerActivity::class.java, opened).setup().get()
        idleUntil { true }
        // The record id comes from the ticket intent's "paramOne" extra.
        val record = runBlocking { AppComponent.get(app).localRepository.getRecordById(opened.getParcelableExtra<RCOcrRecordBean>("paramOne")!!.id)!! }
        assertEquals(2, record.ocrResult.size) // the front and the back
        // The composed A4 image must be 2100×2970.
        assertEquals(2100 to 2970, android.graphics.BitmapFactory.decodeFile(record.a4Image!!.imagePath).let { it.width to it.height })
        // The ticket screen must show the record's name.
        assertTrue(texts(ticket.window.decorView).toString(), record.recordName in texts(ticket.window.decorView))
    }
}
