/*
 * Runs the app end to end under Robolectric at phone size to check the single-photo "Camera words"
 * flow: pick one album photo, crop it, read it on a local server, show it and list it in the files
 * tab. Pictures answers media queries with one JPEG the test draws, and the test taps through
 * splash, consent, the tools tab, the camera page, the album picker and the crop page. It also
 * checks that the crop page's confirm fits inside the phone window and that confirming spends one
 * free use. As in the other job tests, idleUntil waits for replies from other threads, and started
 * skips activities launched along the way, such as the cashier.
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
import android.graphics.Rect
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
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFilesFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import localserver.LocalApiServer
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
import java.io.File
import java.time.Duration

/** "Camera words" from the main screen: a photo picked in the album is cropped, read by the server, shown and listed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is drawn and saved as a real JPEG
@RobolectricConfig(qualifiers = "w360dp-h640dp") // a phone's window
class CameraWordsJobTest {
    /**
     * The Robolectric application whose shadow records started activities and granted permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** the device's pictures: the one photo */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        // Always one row, whatever the uri or selection; the caller must pass a projection, which
        // is both the columns and the list mapped.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                addRow(projection!!.map {
                    when (it) {
                        MediaStore.MediaColumns.DATA -> photo
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        else -> 1
                    }
                })
            }
        // Writes change nothing: insert gives no uri, and delete and update report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        // Read when the picker queries, so the test sets it to the JPEG's path before opening the
        // album.
        companion object { var photo = "" }
    }

    /** runs the main looper until [done] holds (the server and the database answer on their own threads) */
    private fun idleUntil(done: () -> Boolean = { false }) {
        // Body runs at least once; after 15 s it returns quietly and the caller's assertion or !!
        // fails.
        val deadline = System.currentTimeMillis() + 15_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Depth-first text of every TextView, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * First TextView, depth-first, whose text equals the given text exactly; null if none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Searches the activity's fragments and their direct children; single throws on zero or
     * several matches.
     */
    private inline fun <reified T> FragmentActivity.fragment() =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /** the next started activity of [route], passing others (the start shows the cashier to non-VIP users) */
    private fun started(route: String): Intent {
        var found: Intent? = null
        idleUntil {
            // Drains started intents until one names the route; skipped intents are consumed.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == route }
            found != null
        }
        // Throws if the route was not started before the deadline.
        return found!!
    }

    @Test
    fun aPhotoPickedInTheAlbumIsReadShownAndListed() {
        // Started inside the test and stopped at its end.
        val server = LocalApiServer().start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Room's invalidation service bind then fails at once, since Robolectric runs no service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A white 1000 by 1400 page with "Hello receipt 42" at (100, 300); the result check looks
        // for "receipt".
        val page = Bitmap.createBitmap(1000, 1400, Bitmap.Config.ARGB_8888)
        Canvas(page).apply {
            drawColor(Color.WHITE)
            drawText("Hello receipt 42", 100f, 300f, Paint().apply { textSize = 60f; isAntiAlias = true })
        }
        Pictures.photo = File(app.cacheDir, "page.jpg").apply { outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) } }.path
        // Registered under the MediaStore authority so the picker's queries reach Pictures.
        Robolectric.buildContentProvider(Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })

        // the start: consent, the main screen, whose cloud-control answer grants the free uses
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { true }
        // Taps the view at index 1 in the consent dialog's title container; with no dialog
        // showing, nothing is tapped.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        idleUntil { shadowOf(app).peekNextStartedActivity() != null } // the router checks on its own thread
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { Config.prefs.getInt("CameraWords_free_times", 0) > 0 }
        // Kept to check that confirming spends exactly one use: with 3 here the result page must
        // see 2.
        val freeUses = Config.prefs.getInt("CameraWords_free_times", 0)
        val tabs = main.fragment<MainFragment>()
        tabs.binding.btnTools.performClick()
        idleUntil { true }
        val tools = tabs.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        // Climbs from the label to the first parent with a click listener, since the label itself
        // may not take taps.
        generateSequence(find(tools.requireView(), "Camera words")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // the camera page's album button opens the picker; the photo checked there goes to the crop page
        val camera = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocr")).setup().get()
        idleUntil { true }
        camera.fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { true }
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        // Measured and laid out by hand so the RecyclerView binds its first cell; without it
        // getChildAt(0) is null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // Checks the only photo.
        grid.getChildAt(0).requireViewById<View>(com.obrodex.album.R.id.btn_check).performClick()
        picker.requireViewById<View>(com.obrodex.album.R.id.btn_import).performClick()
        idleUntil { true }

        // the crop page's confirm sends the cropped photo to the server and opens the result
        val crop = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/cropOne")).setup().get()
        idleUntil { crop.fragment<CropOneFragment>().dataList.single().points.isNotEmpty() } // the crop found its corners
        AppUtils.lastClickTime = 0 // clicks within a moment of the last are dropped
        // the confirm shows inside the phone's window
        val confirm = crop.fragment<RCInnerCropOneFragment>().binding.toolbarLayout
        // getLocationInWindow fills x, then y. The rectangle test needs the whole bar inside the
        // decor view: a 56 px bar at y 600 in a 640 px window ends at 656 and fails.
        val at = IntArray(2).also { confirm.getLocationInWindow(it) }
        assertTrue(confirm.isShown && confirm.width > 0 && Rect(0, 0, crop.window.decorView.width, crop.window.decorView.height)
            .contains(Rect(at[0], at[1], at[0] + confirm.width, at[1] + confirm.height)))
        confirm.performClick()
        val result = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocrResult")).setup().get()
        // Read just after the result activity is built, before the reading finishes, so the use is
        // spent by the confirm itself.
        assertEquals(freeUses - 1, Config.prefs.getInt("CameraWords_free_times", 0))
        // The text arrives from the server asynchronously, so the wait looks for "receipt"
        // anywhere in the window.
        idleUntil { texts(result.window.decorView).any { "receipt" in it } }
        val shown = result.fragment<OCRResultPreViewFragment>()
        assertTrue(texts(shown.requireView()).toString(), texts(shown.requireView()).any { "receipt" in it })

        // the record is listed in the files tab under the name the result page shows
        val name = shown.binding.tvTitle.text.toString()
        // The main activity remains under the result page, so its files tab can still be opened.
        tabs.binding.btnFile.performClick()
        val files = tabs.childFragmentManager.fragments.filterIsInstance<HomeFilesFragment>().single()
        idleUntil { find(files.requireView(), name) != null }
        assertNotNull(find(files.requireView(), name))
        server.stop()
    }
}
