/*
 * End-to-end Robolectric tests of the image-to-Word, image-to-Excel and camera-translate jobs,
 * starting at SplashActivity. pick accepts the privacy dialog, goes from the main tabs to the
 * tools page and the camera page, and selects album photos served by the Pictures provider. Each
 * next ContainerActivity is built from the started intent whose KEY_FRAGMENT_NAME names the
 * expected route. Each photo is drawn as text cells on a white sheet over a dark background, and
 * the local server reads it. document then confirms the crop, waits for the conversion result and
 * returns the file the repository recorded, which the tests parse with Apache POI.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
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
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.album.ui.RCAlbumActivity
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.CropMoreBinding
import com.obrodex.tuzhuanzhuan.TbsFragmentBinding
import com.obrodex.tuzhuanzhuan.ui.dialog.EditWordDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.RecognitionFuncAdapter
import com.obrodex.tuzhuanzhuan.model.bean.RCFuncBean
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** "Image to word", "Image to excel" and "Camera translate" from the program's start: an album photo is cropped and read by the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(qualifiers = "h2000dp")
class OcrDocumentJobsTest {
    /**
     * The Robolectric application that every shadow and resolver call in the class goes through.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built with the instance, so each test runs against its own server, stopped in stop.
     */
    private val server = LocalApiServer().start()

    /**
     * A fake media store: query gives one row per entry of photos, in list order, whatever the uri
     * or selection.
     */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                photos.forEachIndexed { i, photo ->
                    addRow(projection!!.map { if (it == MediaStore.MediaColumns.DATA) photo else if (it == MediaStore.MediaColumns.BUCKET_DISPLAY_NAME) "Camera" else i + 1 })
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        // Shared and static, because Robolectric creates the provider instance itself; pick fills
        // it before registering the provider.
        companion object { var photos = listOf<String>() }
    }

    @After
    fun stop() {
        server.stop()
        // document makes the user a member for multi-page jobs; this keeps that from reaching
        // later tests.
        AppPreferences.userInfo = RCUser()
    }

    /**
     * Same polling as a fixed-step idle: one round is 100 ms of looper time plus 20 ms of sleep.
     * With { true } it is exactly one round, and the default { false } waits out the full 20 s.
     */
    private fun idleUntil(done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 20_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals text; null when
     * none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Looks only at the activity's fragments and their direct children; single throws when there
     * is none or more than one of type T.
     */
    private inline fun <reified T> FragmentActivity.fragment() =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    private fun started(route: String): Intent {
        var found: Intent? = null
        idleUntil {
            // Each round drains started intents until one carries the route; intents for other
            // routes are consumed and lost. Past the deadline, found!! below throws.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == route }
            found != null
        }
        return found!!
    }

    /** the tools entry [entry] (the camera page switched to [func]) on album photos of [pages] (lines of cells 500 px apart): the crop page [cropRoute] */
    private fun pick(entry: String, cropRoute: String, pages: List<List<List<String>>>, func: RCFuncBean? = null): FragmentActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val paint = Paint().apply { textSize = 60f; isAntiAlias = true }
        // Each page is a 1000x1400 bitmap saved as page<i>.jpg in the cache dir.
        Pictures.photos = pages.mapIndexed { i, lines ->
            val page = Bitmap.createBitmap(1000, 1400, Bitmap.Config.ARGB_8888)
            Canvas(page).apply {
                drawColor(Color.DKGRAY) // the table the page lies on
                drawRect(60f, 60f, 940f, 1340f, Paint().apply { color = Color.WHITE })
                // Cell (row, col) is drawn at x = 100 + 500·col and y = 300 + 150·row, so row 1,
                // column 1 lands at (600, 450).
                lines.forEachIndexed { row, cells -> cells.forEachIndexed { col, cell -> drawText(cell, 100f + 500f * col, 300f + 150f * row, paint) } }
            }
            page.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(page.byteCount)) // native graphics' JNI set up here, not on two threads at once
            File(app.cacheDir, "page$i.jpg").apply { outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) } }.path
        }
        // Registered under MediaStore's authority, so the album's media queries reach Pictures.
        Robolectric.buildContentProvider(Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { true }
        // If a privacy agreement dialog is shown, the second child of its title's parent is
        // clicked.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        // peek leaves the intent queued, so the next line builds MainActivity from it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Waits until some preference key ends in "_free_times" before using the main tabs.
        idleUntil { com.obrodex.tuzhuanzhuan.global.Config.prefs.all.keys.any { it.endsWith("_free_times") } }
        val tabs = main.fragment<MainFragment>()
        tabs.binding.btnTools.performClick()
        idleUntil { true }
        val tools = tabs.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        // Walks up from the TextView with the entry's text to the first ancestor that has a click
        // listener; first throws if none does.
        generateSequence(find(tools.requireView(), entry)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val camera = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocr")).setup().get()
        idleUntil { true }
        // Only when func is given, the camera page's picker is moved to func's position in the
        // adapter's list of functions.
        func?.let { camera.fragment<MainFunctionFragment>().binding.horizontalPickerView.select(RecognitionFuncAdapter(app).funcs.indexOf(it)) }
        camera.fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { true }
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        // The grid has no window here; measuring and laying it out at 1080x1920 makes it create
        // the item views whose check buttons are clicked next.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // Ticks the first pages.size photos in grid order, which is the provider's row order.
        pages.indices.forEach { grid.getChildAt(it).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick() }
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
        idleUntil { true }
        return Robolectric.buildActivity(ContainerActivity::class.java, started(cropRoute)).setup().get()
    }

    /** the single-photo crop page confirmed, once it has found the page's corners */
    private fun confirm(crop: FragmentActivity) {
        // The crop page finds the page's corners asynchronously; the confirm is clicked only once
        // the single item has points.
        idleUntil { crop.fragment<RCBaseCropFragment<*>>().dataList.single().points.isNotEmpty() }
        AppUtils.lastClickTime = 0
        crop.fragment<RCInnerCropOneFragment>().binding.toolbarLayout.performClick()
    }

    /** the document the Word or Excel job saved from the photos of [pages] */
    private fun document(entry: String, vararg pages: List<List<String>>): File {
        // One photo goes to the single-photo crop page and several to the multi-photo one.
        val crop = pick(entry, if (pages.size == 1) "/app/cropOne" else "/app/cropMore", pages.toList())
        if (pages.size == 1) confirm(crop) else {
            idleUntil { true }
            AppUtils.lastClickTime = 0
            AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP))) // members get every page; set by the test
            crop.fragment<CropMoreFragment>().binding.let { it as CropMoreBinding }.nextButton.performClick()
        }
        val convert = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/quickTransforme")).setup().get()
        val viewModel = convert.fragment<QuickTransformFragment>().viewModel
        // The conversion runs through the server, so this waits for the view model to publish the
        // saved record.
        idleUntil { viewModel.result.value != null }
        val record = runBlocking { AppComponent.get(app).localRepository.getResultsByRecordId(viewModel.result.value!!.id) }
        // The first result's downloadFile is taken as the saved document; !! throws if the job
        // stored no path.
        return File(record.first().downloadFile!!)
    }

    @Test
    fun imageToWordSavesADocumentOfBothLines() {
        val doc = document("Image to word", listOf(listOf("Hello receipt 42"), listOf("Second line here")))
        val text = XWPFDocument(doc.inputStream()).use { d -> d.paragraphs.joinToString("\n") { it.text } }
        // Blank paragraphs are dropped so only the two drawn lines are compared.
        assertEquals(listOf("Hello receipt 42", "Second line here"), text.lines().filter { it.isNotBlank() })
    }

    /** the result page's Open -> the file's page's Open -> the office preview: its page counter, and Edit asks first,
     *  its Continue opening the text editor */
    @Test
    fun imageToWordOpensInTheOfficePreviewWhoseEditAsksFirst() {
        document("Image to word", listOf(listOf("Hello receipt 42")))
        // Each page in turn has its "Open" view clicked, and that click starts the next route.
        for (route in listOf("/app/quickTransformResult", "/app/quickTransformResultDecryption")) {
            val page = Robolectric.buildActivity(ContainerActivity::class.java, started(route)).setup().get()
            idleUntil { true }
            AppUtils.lastClickTime = 0
            generateSequence(find(page.window.decorView, "Open")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        // Three seconds of looper time let the second "Open" start the office preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val previewPage = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/officePreview")).setup()
        val preview = previewPage.get()
        val shown = preview.fragment<TbsFragment>().binding as TbsFragmentBinding
        idleUntil { shown.tvPageIndex.text.isNotEmpty() } // the record is read on a worker thread
        assertEquals("1/1", shown.tvPageIndex.text.toString())
        AppUtils.lastClickTime = 0
        shown.btnEdit.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Editing keeps the text only, not the layout. Continue?", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog's negative button is labelled "Continue" and its positive button "Think
        // again".
        assertEquals(listOf("Continue", "Think again"), listOf(BUTTON_NEGATIVE, BUTTON_POSITIVE).map { ask.getButton(it).text.toString() })
        ask.getButton(BUTTON_NEGATIVE).performClick()
        idleUntil { true }
        assertTrue(preview.fragment<EditWordDialog>().dialog!!.isShowing)
        // rebuilt (a rotation), the editor has no one to hand the text to, so it closes
        previewPage.recreate()
        idleUntil { true }
        // After recreate, no EditWordDialog may remain among the child fragments of the rebuilt
        // activity.
        assertEquals(listOf<Any>(), previewPage.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EditWordDialog>())
    }

    /** two photos: the server joins the pages' documents (taskaddpar urlmerge) into the one saved */
    @Test
    fun imageToWordOfTwoPhotosSavesOneDocumentOfBoth() {
        val doc = document("Image to word", listOf(listOf("Hello receipt 42")), listOf(listOf("Second order 77")))
        val text = XWPFDocument(doc.inputStream()).use { d -> d.paragraphs.joinToString("\n") { it.text } }
        assertEquals(listOf("Hello receipt 42", "Second order 77"), text.lines().filter { it.isNotBlank() })
    }

    @Test
    fun imageToExcelSavesTheTableCells() {
        val xls = document("Image to excel", listOf(listOf("Apple", "Pear"), listOf("Plum", "Fig")))
        // Every cell is read as a string, row by row, in the first sheet.
        val cells = HSSFWorkbook(xls.inputStream()).use { b -> b.getSheetAt(0).map { row -> row.map { it.stringCellValue } } }
        assertEquals(listOf(listOf("Apple", "Pear"), listOf("Plum", "Fig")), cells)
    }

    @Test
    fun cameraTranslateShowsThePhotosTextTranslated() {
        // The tools entry opens the camera page, which is then switched to camera translate; that
        // choice leads to the translation crop route.
        confirm(pick("Camera words", "/app/cropTran", listOf(listOf(listOf("Hello receipt 42"))), RCFuncBean.OCR_CAMERA_TRANSLATE))
        val result = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/translationResult")).setup().get()
        val shown = result.fragment<RCTranslationResultFragment>().binding
        idleUntil { shown.tvTranslation.text.isNotEmpty() }
        assertEquals("Hello receipt 42", shown.etOriginal.text.toString())
        // The translation must end with "] " followed by the recognised text; the message shows
        // the actual translation if it does not.
        assertTrue(shown.tvTranslation.text.toString(), shown.tvTranslation.text.endsWith("] Hello receipt 42"))
    }
}
