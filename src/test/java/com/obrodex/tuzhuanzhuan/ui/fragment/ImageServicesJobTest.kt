/*
 * Drives the app's server-backed image services end to end under Robolectric: most tests pass the
 * splash consent into the main screen, tap through a tool's screens and check the picture or state
 * the service produces. The device gallery is the nested Pictures provider, which serves whatever
 * files the companion's pictures list holds, so a test writes its pictures through picture()
 * before the album opens. Navigation is observed through the shadow application's started intents:
 * started() collects them while idling, and open(), route() and container() turn a matched intent
 * into a running activity. host() starts a local API server and registers the gallery before each
 * test, and stop() stops the server and puts back the preferences a test changed.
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
import android.os.Bundle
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
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ImageCountPreviewBinding
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountPreviewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.EnlargedPhotoPreviewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.EnlargedPhotoSetScaleFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.PictureProcessingHomeFragment
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import android.graphics.BitmapFactory
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.EditImageSucceedActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity
import org.junit.Before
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

/** The image services of the home and tools tabs, each from the program's start through the local server to its result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(qualifiers = "w411dp-h4000dp")
class ImageServicesJobTest {
    /**
     * The application Robolectric created for this test; every shadow call below works on it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started in host and stopped in stop, so each test gets its own server instance.
     */
    private lateinit var server: LocalApiServer

    /** the device's pictures: those in [pictures] */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        /**
         * Builds a cursor with exactly the requested columns and one row per file in pictures;
         * each row is made by mapping the projection, so it must be non-null. Every picture
         * reports PNG and the Camera bucket, and any column not named here reads 1.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // Ids run from 1 in list order: for two files the rows have ids 1 and 2, with DATA
                // set to each file's path.
                pictures.forEachIndexed { i, picture -> addRow(projection!!.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> i + 1L
                        MediaStore.MediaColumns.DATA -> picture.path
                        MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        else -> 1
                    }
                }) }
            }
        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
    /**
     * Shared by every Pictures instance and every test; the provider reads it on each query, so it
     * has to be set before the album lists pictures, and it carries over to later tests until
     * replaced.
     */
    companion object { var pictures = listOf<File>() }

    @Before
    fun host() {
        // Started first, so it is listening by the time the app's screens are built.
        server = LocalApiServer().start()
        // Declaring Room's multi-instance invalidation service unbindable makes bindService for it
        // return false.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // Gives the device a fixed ANDROID_ID, so code reading it gets a value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Granted up front, so the camera and album flows meet no runtime permission prompt; the
        // media-images permission is named by its string.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES")
        // Registers Pictures under the MediaStore authority, so media queries made through the
        // content resolver reach it.
        Robolectric.buildContentProvider(Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
    }

    @After
    fun stop() {
        server.stop()
        // The preferences store outlives the test, so the account and the first-start mark are
        // reset; a member account left by one test would otherwise change what the next one sees.
        AppPreferences.userInfo = RCUser()
        AppPreferences.isFirstIn = true
    }

    /**
     * Advances the main looper's clock 100 ms per pass and sleeps 20 ms of real time so the
     * server's threads can answer, until done holds or 30 s of wall time pass. It never fails by
     * itself, so callers assert afterwards; with the default done it always runs the full 30 s.
     */
    private fun idleUntil(done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 30_000 // the server's work runs beside other builds
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < deadline)
    }
    /**
     * Thirty passes that run the main looper's due tasks with 10 ms real pauses, about 300 ms in
     * all; unlike idleUntil it does not advance the looper's clock.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Drains the shadow application's started-activity queue into seen on each pass until one
     * intent matches. The last match is returned, so a screen started twice yields its latest
     * intent, and the error lists every intent seen.
     */
    private fun started(match: (Intent) -> Boolean): Intent {
        val seen = ArrayList<Intent>()
        idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.forEach { seen.add(it) }; seen.any(match) }
        return seen.lastOrNull(match) ?: throw AssertionError("not started; started: $seen")
    }
    /**
     * Matches the intent whose KEY_FRAGMENT_NAME extra equals path.
     */
    private fun route(path: String) = started { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == path }
    /**
     * Builds the activity from the intent the app started, takes it through setup (create, start,
     * resume, visible) and idles so its first posted work runs.
     */
    private fun <A : FragmentActivity> open(cls: Class<A>, intent: Intent): A = Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    private fun container(path: String) = open(ContainerActivity::class.java, route(path))
    /**
     * Searches only one level deep, top-level fragments and their direct children; first throws
     * when none has type T.
     */
    private inline fun <reified T> FragmentActivity.fragment() =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().first()

    /**
     * Depth-first search for the first TextView whose text equals text; null when none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
    /**
     * Every RecyclerView in the tree, view itself included, in depth-first order.
     */
    private fun lists(view: View): List<RecyclerView> =
        (if (view is RecyclerView) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    /** the view [match] picks, scrolling the lists until it is shown */
    private fun shown(view: View, match: (View) -> Boolean): View = all(view).firstOrNull(match) ?: lists(view).firstNotNullOfOrNull { list ->
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); list.layout(list.left, list.top, list.right, list.bottom); all(list).firstOrNull(match) }
    } ?: throw AssertionError("not shown")
    /** taps the entry showing [text] */
    private fun tap(view: View, text: String) {
        // Resets AppUtils.lastClickTime before the tap so a timestamp left by an earlier tap
        // cannot affect this one.
        AppUtils.lastClickTime = 0
        val entry = shown(view) { it is TextView && it.text.toString() == text }
        // The matched text view seldom holds the listener itself, so the walk goes up to the
        // nearest ancestor that has one and clicks it; first throws if no ancestor has one.
        generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }
    /**
     * Gives the list an exact 1080 x 1920 px measure and layout so it creates and binds child
     * views; before a layout getChildAt finds none.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** the main screen after the first start's consent */
    private fun startMain(): MainFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // When the consent dialog is showing, the second child of its title's parent is clicked to
        // accept; with no dialog the loop does nothing.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        // MainActivity is built from the intent the splash started, so it gets the same extras a
        // real start would.
        val main = open(MainActivity::class.java, started { it.component?.className == MainActivity::class.java.name })
        // Clears the intents started so far, so a later started() cannot match one left over from
        // startup.
        shadowOf(app).clearNextStartedActivities()
        return main.fragment()
    }

    /** picks the pictures in the album the screen opened and imports them */
    private fun pickAndImport() {
        // The picker's grid is the second child of its fragment's root; it is laid out so its
        // first rows exist, and one checkbox is clicked per picture, so all pictures must fit
        // within the first 1920 px.
        val picker = open(RCAlbumActivity::class.java, started { it.component?.className == RCAlbumActivity::class.java.name })
        val grid = laidOut((picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView)
        pictures.indices.forEach { grid.getChildAt(it).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick() }
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
    }

    /** the crop page confirms the picture once it has found its corners */
    private fun confirmCrop() {
        val crop = container("/app/cropOne")
        // Waits until the crop fragment's page has corner points before confirming; single() also
        // checks that exactly one page reached the crop screen.
        idleUntil { crop.fragment<CropOneFragment>().dataList.single().points.isNotEmpty() }
        AppUtils.lastClickTime = 0
        // The inner crop fragment's toolbar layout takes the click that confirms.
        crop.fragment<RCInnerCropOneFragment>().binding.toolbarLayout.performClick()
    }

    /**
     * Draws on a white bitmap of the given size, writes it as a lossless PNG under a name built
     * from nanoTime, and makes it the only picture the gallery lists; tests needing several
     * pictures replace pictures afterwards.
     */
    private fun picture(width: Int, height: Int, draw: Canvas.() -> Unit) = File(app.cacheDir, "picture-${System.nanoTime()}.png").apply {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply { drawColor(Color.WHITE); draw() }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.also { pictures = listOf(it) }

    /** tools tab, more tools, "construction site": the server's model list, a model fetched, a picture of 5 dots counted: 总计: 5 */
    @Test
    fun objectCountingCountsTheDrawnDots() {
        // Five black dots of radius 30 in one row at x = 60, 170, 280, 390 and 500: centres 110 px
        // apart leave a 50 px gap between edges, and the last ends at 530, inside the 600 px
        // width.
        picture(600, 400) { repeat(5) { drawCircle(60f + it * 110f, 200f, 30f, Paint().apply { color = Color.BLACK }) } }
        val tabs = startMain()
        tabs.binding.btnTools.performClick()
        idle()
        tap(tabs.requireView(), app.getString(R.string.menu_more_tools))
        tap(container("/app/homeToolsFragmentMore").window.decorView, app.getString(R.string.menu_construction_site_common_count))
        val models = container("/app/imageCountModels")
        // The models fragment or its view may not exist yet; runCatching turns either absence into
        // another polling pass.
        idleUntil { runCatching { models.fragment<com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ModelListFragment>().view!! }.isSuccess }
        val list = laidOut(models.fragment<com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ModelListFragment>().requireView().requireViewById<RecyclerView>(R.id.rv))
        tap(list, "钢管")
        val camera = container("/app/ocr")
        // Waits until the tapped model is saved under filesDir/models with its name and a .ptl
        // extension, before the camera screen is used.
        idleUntil { File(app.filesDir, "models/钢管.ptl").isFile }
        idle()
        camera.fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        pickAndImport()
        confirmCrop()
        val result = container("/app/imageCountPreview")
        // The binding is cast to its generated type to reach tvResult.
        val shown = (result.fragment<ImageCountPreviewFragment>().binding as ImageCountPreviewBinding).tvResult
        idleUntil { shown.text.isNotEmpty() }
        assertEquals("总计: 5", shown.text.toString())
    }

    /** tools tab "photo zoom pro": the cropped picture uploaded in chunks, enlarged 3x by the server's task, shown and saved */
    @Test
    fun enlargeMakesThePictureThreeTimesLarger() {
        // A 300 x 200 white picture with a red 100 x 80 rectangle; only the size ratio is checked.
        picture(300, 200) { drawRect(100f, 60f, 200f, 140f, Paint().apply { color = Color.RED }) }
        val tabs = startMain()
        // The free-use count arrives after startup; the test waits for it, because with none left
        // confirming the crop goes to the cashier, as a later test shows.
        idleUntil { Config.isFreeAvailable(RCOcrType.PhotoZoomPro) }
        tabs.binding.btnTools.performClick()
        idle()
        tap(tabs.requireView(), app.getString(R.string.menu_photo_zoom_pro))
        container("/app/pictureProcessingHome").fragment<PictureProcessingHomeFragment>().binding.tvStart.performClick()
        pickAndImport()
        confirmCrop()
        val scale = container("/app/enlargedPhotoSetScale")
        // Picks the 3x scale by its label text.
        tap(scale.window.decorView, app.getString(R.string.txt_scale_3))
        scale.fragment<EnlargedPhotoSetScaleFragment>().binding.actionText.performClick()
        val preview = container("/app/enlargedPhotoResultPreview").fragment<EnlargedPhotoPreviewFragment>()
        // The sent picture is displayImage rather than the drawn file, because cropping can change
        // the size; the download must be exactly three times each of its sides.
        val result = preview.record.firstResult!!
        val sent = BitmapFactory.decodeFile(result.displayImage)
        val enlarged = BitmapFactory.decodeFile(result.downloadFile)
        assertEquals(sent.width * 3 to sent.height * 3, enlarged.width to enlarged.height)
    }

    /** tools tab "old photo repair": the server's repair task (polled until done) stretches the faded picture's levels */
    @Test
    fun oldPhotoRepairStretchesTheFadedPicture() {
        // A grey (120) ground with a lighter (150) circle fills a narrow band of levels. After
        // stretching, the darkest level must reach 0 at a ground pixel (5, 5) and the brightest
        // must reach 255 at the circle's centre (150, 100).
        picture(300, 200) { drawColor(Color.rgb(120, 120, 120)); drawCircle(150f, 100f, 50f, Paint().apply { color = Color.rgb(150, 150, 150) }) }
        val tabs = startMain()
        idleUntil { Config.isFreeAvailable(RCOcrType.OldPhotoRepair) }
        tabs.binding.btnTools.performClick()
        idle()
        tap(tabs.requireView(), app.getString(R.string.menu_old_photo_repair))
        container("/app/pictureProcessingHome").fragment<PictureProcessingHomeFragment>().binding.tvStart.performClick()
        pickAndImport()
        confirmCrop()
        val preview = container("/app/pictureProcessingResultPreview").fragment<com.obrodex.tuzhuanzhuan.ui.fragment.picture.PictureProcessingResultPreviewFragment>()
        val repaired = BitmapFactory.decodeFile(preview.record.firstResult!!.downloadFile)
        assertEquals(0, Color.red(repaired.getPixel(5, 5)))
        assertEquals(255, Color.red(repaired.getPixel(150, 100)))
    }

    /** no member and no free use left: confirming the crop opens the cashier */
    @Test
    fun oldPhotoRepairWithoutFreeUseOpensTheCashier() {
        picture(300, 200) { drawCircle(150f, 100f, 50f, Paint().apply { color = Color.GRAY }) }
        val tabs = startMain()
        idleUntil { Config.isFreeAvailable(RCOcrType.OldPhotoRepair) }
        // Loops until none remain instead of assuming a count, since the count is only known once
        // it has arrived.
        while (Config.isFreeAvailable(RCOcrType.OldPhotoRepair)) Config.decrementFreeTimes(RCOcrType.OldPhotoRepair) // spent as the app spends them
        tabs.binding.btnTools.performClick()
        idle()
        tap(tabs.requireView(), app.getString(R.string.menu_old_photo_repair))
        container("/app/pictureProcessingHome").fragment<PictureProcessingHomeFragment>().binding.tvStart.performClick()
        pickAndImport()
        confirmCrop()
        // route fails unless the vip screen is started within the wait.
        route("/app/vip")
    }

    /** home "Remove watermark": the picture goes to the removal service (no area marked: smoothed), the result page keeps it */
    @Test
    fun removeWatermarkSendsThePictureAndSavesTheResult() {
        // Left half black, right half white, with the edge at x = 100; the result is checked at x
        // = 99, beside that edge.
        picture(200, 200) { drawRect(0f, 0f, 100f, 200f, Paint().apply { color = Color.BLACK }) }
        // The home fragment is a child of MainFragment, so it is found in MainFragment's child
        // fragment manager.
        val home = startMain().childFragmentManager.fragments.filterIsInstance<com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew>().single()
        tap(home.requireView(), app.getString(R.string.menu_remove_watermark))
        pickAndImport()
        // The removal screen has to be built for its work to run; it is what starts the result
        // screen matched next.
        open(RemoveImageWatermarkActivity::class.java, started { it.component?.className == RemoveImageWatermarkActivity::class.java.name })
        val done = open(EditImageSucceedActivity::class.java, started { it.component?.className == EditImageSucceedActivity::class.java.name })
        val result = BitmapFactory.decodeFile(done.imagePath)
        assertEquals(200 to 200, result.width to result.height)
        assertTrue(Color.red(result.getPixel(99, 100)) in 30..225) // the black-white edge smoothed
        done.requireViewById<View>(R.id.right_text_save).performClick()
        idle()
        // Exactly one file must be in the saved pictures folder under the compress dir.
        assertEquals(1, File(com.obrodex.tuzhuanzhuan.utils.FileUtils.getCompressDir(), "SolneRoWatermark/pictures").listFiles()!!.size)
    }

    /** tools tab "common ID photo": the server's spec list, 一寸, album: the server cuts the person from the plain ground, the app paints each colour around */
    @Test
    fun idPhotoPaintsTheBackgroundAroundTheCutOutPerson() {
        // A 590 x 826 white picture with a green oval centred at (295, 425).
        picture(590, 826) { drawOval(195f, 150f, 395f, 700f, Paint().apply { color = Color.GREEN }) }
        val tabs = startMain()
        tabs.binding.btnTools.performClick()
        idle()
        tap(tabs.requireView(), app.getString(R.string.menu_common_id_photo))
        val specs = container("/app/idPhotoSpecs")
        // The spec list comes from the server, so the test waits until the 一寸 entry is drawn
        // before tapping it.
        idleUntil { find(specs.window.decorView, "一寸") != null }
        tap(specs.window.decorView, "一寸")
        val info = container("/app/specInfo")
        (info.fragment<com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecInfoFragment>().binding as com.obrodex.tuzhuanzhuan.HomeBannerBinding).labelOne.performClick()
        // The info page's label leads to the camera screen, whose album button opens the picker.
        container("/app/ocr").fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        pickAndImport()
        val make = container("/app/makeIdPhoto").fragment<com.obrodex.tuzhuanzhuan.ui.fragment.identification.MakeIdPhotoFragment>()
        // mask maps colour names to file paths and is only set once the painted results exist.
        idleUntil { make.viewModel.mask.value != null }
        val blue = BitmapFactory.decodeFile(make.viewModel.mask.value!!["blue"])
        // 295 x 413 is the spec's size, half of the 590 x 826 input on each side.
        assertEquals(295 to 413, blue.width to blue.height)
        // Sums the absolute differences of the three channels and accepts under 40, so slight
        // compression or edge blending still counts as the same colour.
        fun near(pixel: Int, color: Int) = Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color)) + Math.abs(Color.blue(pixel) - Color.blue(color)) < 40
        assertTrue(near(blue.getPixel(5, 5), Color.rgb(0x43, 0x8E, 0xDB))) // the white ground made transparent, painted blue
        assertTrue(near(blue.getPixel(147, 206), Color.GREEN)) // the person kept
    }

    /** the ID photo still being made when its page is rebuilt (a rotation): the rebuilt wait closes, the page's own shows */
    @Test
    fun aRebuiltIdPhotoPageClosesTheOldWait() {
        val silent = java.net.ServerSocket(0) // takes the request and never answers
        // Points the app's API host at the silent socket, so the ID photo request hangs and the
        // loading dialog stays open across the rebuild.
        System.setProperty("api.host", "http://127.0.0.1:${silent.localPort}")
        // The spec is set straight on the app component's config, because this test opens the page
        // without the spec list.
        AppComponent.get(app).idPhotoConfig.specInfo = com.obrodex.tuzhuanzhuan.model.bean.SpecInfo(spec = 1, name = "一寸", width = 295, height = 413)
        val controller = Robolectric.buildActivity(ContainerActivity::class.java).setup()
        // The page reads the picture's path from its paramOne argument; the picture is a blank 100
        // x 100.
        val page = com.obrodex.tuzhuanzhuan.ui.fragment.identification.MakeIdPhotoFragment().apply { arguments = Bundle().apply { putString("paramOne", picture(100, 100) {}.path) } }
        controller.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        idle()
        // Exactly one loading dialog while the request hangs.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<com.obrodex.tuzhuanzhuan.LoadingDialog>().size)
        controller.recreate()
        idle()
        // Still exactly one after recreate; two here would mean the restored dialog stayed open
        // beside the page's new one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<com.obrodex.tuzhuanzhuan.LoadingDialog>().size)
        // The system property is process-wide, so it is cleared before the next test.
        System.clearProperty("api.host")
        silent.close()
        idle() // the held request fails here, not in the next test
    }

    /** tools tab "ID photo of any size" at 600 dpi in millimetres: 25 x 35 mm is 590 x 826 px, twice the 300-dpi size */
    @Test
    fun anySizeIdPhotoTakesItsPixelsFromTheChosenDpi() {
        val tabs = startMain()
        tabs.binding.btnTools.performClick()
        idle()
        tap(tabs.requireView(), app.getString(R.string.menu_any_size_id_photo))
        val spec = container("/app/setIdPhotoSpec").fragment<com.obrodex.tuzhuanzhuan.IdPhotoSpecFragment>()
        // The right button of the toggle selects the unit the inputs are read in.
        spec.binding.toggle.binding.btnRight.performClick()
        // sizeInput takes the dpi, marginInput the width and opacityInput the height, as the
        // expected result shows.
        spec.binding.sizeInput.setText("600")
        spec.binding.marginInput.setText("25")
        spec.binding.opacityInput.setText("35")
        spec.binding.titleView.performClick()
        // 25 mm / 25.4 × 600 = 590.55 and 35 mm gives 826.77; the expected 590 x 826 shows the
        // fractions are dropped.
        assertEquals(590 to 826, spec.idPhotoConfig.specInfo!!.let { it.width to it.height })
    }

    /** home "ID card", both sides picked in the album, extract info on the card page: the fields read from the drawn card */
    @Test
    fun cardFieldsAreReadFromTheDrawnCard() {
        val text = Paint().apply { textSize = 56f; isAntiAlias = true }
        val front = picture(856, 540) { drawText("Name: Li", 80f, 200f, text) }
        // Front card reads Name: Li and back card No: 12345; reassigning pictures keeps both in
        // the gallery.
        pictures = listOf(front, picture(856, 540) { drawText("No: 12345", 80f, 300f, text) })
        val tabs = startMain()
        val home = tabs.childFragmentManager.fragments.filterIsInstance<com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew>().single()
        tap(home.requireView(), app.getString(R.string.menu_papers_id_foreground))
        container("/app/ocr").fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        pickAndImport()
        // The card crop is its own activity, not a container route.
        val crop = open(RCTicketCropActivity::class.java, started { it.component?.className == RCTicketCropActivity::class.java.name })
        crop.requireViewById<View>(R.id.btn_next).performClick()
        val card = container("/app/ticket").fragment<RCTicket540Fragment>()
        idleUntil { card.record != null }
        // The extraction is started by invoking startOcr directly rather than through a click.
        card.binding.ocrToggleView.startOcr!!.invoke()
        // Waits both for fields in info and for loading5 to be false, so the read has finished
        // before the values are checked.
        idleUntil { card.record!!.a4Image.info.isNotEmpty() && card.viewModel.loading5.value == false }
        // Each drawn line becomes a key and value split at the colon: Name: Li gives Name -> Li.
        assertEquals("Li", card.record!!.a4Image.info["Name"])
        assertEquals("12345", card.record!!.a4Image.info["No"])

        // files tab, the ID card row -> /app/idList -> the record's menu (IDMoreDialog) -> delete
        tabs.binding.btnFile.performClick()
        idle()
        // Finds the files tab row whose title is 身份证, scrolling lists when needed.
        val idRow = shown(tabs.requireView()) { it.id == R.id.tv_title && (it as? TextView)?.text == "身份证" }
        AppUtils.lastClickTime = 0
        generateSequence(idRow) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The ID list screen holds exactly one RecyclerView; it is laid out so its rows exist.
        val list = laidOut(lists(container("/app/idList").window.decorView).single())
        // Picks the row showing this record's name, since records from other tests may be listed
        // too.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { find(it, card.record!!.recordName) != null }
        row.requireViewById<View>(R.id.btn_menu).performClick()
        idle()
        // The row menu is a popup window; its delete entry opens a confirm dialog, accepted with
        // its positive button.
        shadowOf(app).latestPopupWindow!!.contentView.requireViewById<View>(R.id.tv_delete).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val repository = com.obrodex.tuzhuanzhuan.AppComponent.get(app).localRepository
        // Deletion finishes asynchronously, so the repository is polled until the record is gone;
        // the assertion afterwards fails if the wait timed out.
        idleUntil { kotlinx.coroutines.runBlocking { repository.getRecordById(card.record!!.id, false, arrayListOf()) } == null }
        assertEquals(null, kotlinx.coroutines.runBlocking { repository.getRecordById(card.record!!.id, false, arrayListOf()) })
    }
}
