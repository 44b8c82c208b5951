/*
 * Runs the app end to end under Robolectric to check that two album photos sent through "Camera
 * words" are read, shown and saved as one record, and that cancelling the reading stays silent.
 * Pictures answers media queries with two JPEGs that cropBothPhotos draws. cropBothPhotos then
 * taps from the splash screen through consent, the tools tab, the camera page and the album picker
 * to the multi-crop page, and keeps the main tabs in tabs for the files-tab check. Each test gets
 * its own LocalApiServer from the field initializer, and stop shuts it and resets the account.
 * Replies come on other threads, so each step waits in idleUntil, and started picks the wanted
 * route from the activities launched meanwhile.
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
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.CropMoreBinding
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFilesFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import com.obrodex.tuzhuanzhuan.ui.view.OcrProgressPop
import localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** "Camera words" with two photos checked in the album: the multi-crop page sends both to the server, each page is read and shown, one record lists them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is drawn and saved as a real JPEG
@RobolectricConfig(qualifiers = "h2000dp")
class BatchOcrJobTest {
    /**
     * The Robolectric application; its shadow records started activities, granted permissions and
     * shown popups, which the steps below read.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** the device's pictures: the two photos */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        // Ignores the uri, selection and sort order and returns one row per entry of photos; the
        // caller must pass a projection, since it is both the cursor's columns and the list mapped
        // for each row.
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
        // Writes change nothing: insert gives no uri, and delete and update report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        // Kept in the companion because Robolectric builds the provider itself; it is read at
        // query time, so it must be set before the album picker queries, and an empty list yields
        // a cursor with no rows.
        companion object { var photos = listOf<String>() }
    }

    /** runs the main looper until [done] holds (the server and the database answer on their own threads) */
    private fun idleUntil(done: () -> Boolean = { false }) {
        // The do-while runs its body at least once, so idleUntil { true } advances the looper one
        // 100 ms step; when the 15 s deadline passes it returns quietly and the caller's assertion
        // or !! fails instead.
        val deadline = System.currentTimeMillis() + 15_000
        // idleFor moves the paused main looper's clock on and runs the tasks now due; the real
        // sleep lets the server and database threads reply.
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Depth-first text of every TextView under the view, hidden ones included; other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first TextView in depth-first order whose text equals the given text exactly, or null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Looks one level deep, at the activity's fragments and their direct children; single throws
     * if there is none of type T or more than one.
     */
    private inline fun <reified T> FragmentActivity.fragment() =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /** the next started activity of [route], passing others (the start shows the cashier to non-VIP users) */
    private fun started(route: String): Intent {
        var found: Intent? = null
        idleUntil {
            // Each poll drains started intents until one names the route or none are left; intents
            // passed over are consumed.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == route }
            found != null
        }
        // Throws if the deadline passed without the route being started.
        return found!!
    }

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server here.
     */
    private val server = LocalApiServer().start()
    /**
     * Set by cropBothPhotos; the first test reads it later to switch to the files tab.
     */
    private lateinit var tabs: MainFragment

    /** the member account set by the tests would outlive them (the preferences store is per process) */
    @After
    fun stop() {
        // Back to a default RCUser, so the member account set in cropBothPhotos does not reach
        // other tests.
        AppPreferences.userInfo = RCUser()
        server.stop()
    }

    /** from the start: "Camera words" in the tools tab, both photos checked in the album; the multi-crop page */
    private fun cropBothPhotos(): ContainerActivity {
        // Granted up front so the camera and album steps find their permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Binding Room's multi-instance invalidation service then fails at once instead of waiting
        // on a service Robolectric does not run.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // A fixed ANDROID_ID, so the app reads the same device id on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Each page is a white 1000 by 1400 bitmap with one line at (100, 300) in 60 px text; the
        // tests later look for "receipt" on page one and "Second" on page two.
        Pictures.photos = listOf("Hello receipt 42", "Second order 77").mapIndexed { i, line ->
            val page = Bitmap.createBitmap(1000, 1400, Bitmap.Config.ARGB_8888)
            Canvas(page).apply {
                drawColor(Color.WHITE)
                drawText(line, 100f, 300f, Paint().apply { textSize = 60f; isAntiAlias = true })
            }
            page.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(page.byteCount)) // the native graphics' JNI set-up runs here, not first on two threads at once
            // Written as cacheDir/batch0.jpg and batch1.jpg at quality 95; the paths become the
            // DATA column.
            File(app.cacheDir, "batch$i.jpg").apply { outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) } }.path
        }
        // Registered under the MediaStore authority, so the picker's media queries reach Pictures.
        Robolectric.buildContentProvider(Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { true }
        // Taps the view at index 1 in the consent dialog's title container; with no dialog
        // showing, nothing is tapped.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        // The splash routes on its own thread, so the next activity is awaited before MainActivity
        // is built from its intent.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A positive CameraWords_free_times value is the sign that the main screen's start-up
        // answer has been stored.
        idleUntil { Config.prefs.getInt("CameraWords_free_times", 0) > 0 }
        tabs = main.fragment<MainFragment>()
        tabs.binding.btnTools.performClick()
        idleUntil { true }
        val tools = tabs.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        // The "Camera words" label may have no listener itself, so its parents are walked up to
        // the first view that takes the click.
        generateSequence(find(tools.requireView(), "Camera words")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // both photos checked in the album go to the multi-crop page
        val camera = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocr")).setup().get()
        idleUntil { true }
        camera.fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        // Taken unfiltered: the album button's launch is expected to be the next one recorded.
        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { true }
        // The grid is the second child of the picker's root.
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        // Measured and laid out by hand at 1080 by 1920 so the RecyclerView binds its first cells
        // as children; unlaid, getChildAt would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        (0..1).forEach { grid.getChildAt(it).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick() }
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
        idleUntil { true }

        val crop = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/cropMore")).setup().get()
        idleUntil { true }
        // Clears the last click time, so the next tap is not dropped as coming too soon after the
        // import.
        AppUtils.lastClickTime = 0
        // Set only after the crop page opens, so every screen above runs under the default
        // account.
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP))) // members get every page read; set by the test
        return crop
    }

    @Test
    fun twoPhotosPickedInTheAlbumAreReadShownAndListedAsOneRecord() {
        // the multi-crop page's "next" reads both pages and opens the result
        cropBothPhotos().fragment<CropMoreFragment>().binding.let { it as CropMoreBinding }.nextButton.performClick()
        // The "next" tap reads the pages and then starts the result route.
        val result = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocrResult")).setup().get()
        idleUntil { texts(result.window.decorView).any { "receipt" in it } }
        val shown = result.fragment<OCRResultPreViewFragment>()
        // recordData is filled from the database after the text shows, so it gets its own wait.
        idleUntil { shown.ocrViewModel.recordData.value != null }
        val pages = shown.ocrViewModel.recordData.value!!.ocrResult
        // One record holding two pages, in the order the photos were checked.
        assertEquals(2, pages.size)
        assertTrue(pages.map { it.textContent }.toString(), "receipt" in pages[0].textContent && "Second" in pages[1].textContent)
        assertTrue(texts(shown.requireView()).toString(), texts(shown.requireView()).any { "receipt" in it })
        shown.binding.vpWords.currentItem = 1 // the second page's text is shown on its own page
        idleUntil { texts(shown.requireView()).any { "Second" in it } }
        assertTrue(texts(shown.requireView()).toString(), texts(shown.requireView()).any { "Second" in it })

        // The result page's title is the name the files tab should list.
        val name = shown.binding.tvTitle.text.toString()
        // The main activity still lives under the result activity, so its tabs can be switched
        // from here.
        tabs.binding.btnFile.performClick()
        val files = tabs.childFragmentManager.fragments.filterIsInstance<HomeFilesFragment>().single()
        idleUntil { find(files.requireView(), name) != null }
        assertNotNull(find(files.requireView(), name))
    }

    /** the progress popup's cancel stops the reading; a cancel the user asked for shows no error */
    @Test
    fun cancellingTheReadingShowsNoError() {
        cropBothPhotos().fragment<CropMoreFragment>().binding.let { it as CropMoreBinding }.nextButton.performClick()
        var progress: OcrProgressPop? = null
        // Polls the latest popup until it is an OcrProgressPop that is showing.
        idleUntil { progress = shadowOf(app).latestPopupWindow as? OcrProgressPop; progress?.isShowing == true }
        // Cleared here so only a toast raised after the cancel would count.
        ShadowToast.reset()
        AppUtils.lastClickTime = 0
        assertTrue(progress!!.binding.btnCancel.isShown)
        progress!!.binding.btnCancel.performClick()
        // A fixed 30 steps instead of a condition: the check is that no error toast appears, which
        // no wait can detect.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertFalse(progress!!.isShowing)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
