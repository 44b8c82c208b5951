/*
 * Drives the app from the splash screen through consent, the main screen, the tools tab and its
 * "Camera words" entry, then the album picker and its preview, and ends on the crop page the
 * checked pictures are handed to. Pictures serves three solid-colour JPEGs from the paths in its
 * companion list, which the test fills before registering the provider. idleUntil pumps the main
 * looper while background threads answer. started drains the started-activity queue until an
 * intent names the wanted route or fragment. preview chains the album button, the picker grid and
 * the preview host, resetting the click debounce first.
 */
package com.obrodex.album.ui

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
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ImagePreviewHost
import com.obrodex.tuzhuanzhuan.PreviewViews
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.CropMoreFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.CropOneFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.MainFunctionFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeToolsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** "Camera words" -> album -> a tapped picture opens the preview: the picture checked there, or two, go to the crop page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures are real JPEGs
class ImagePreviewJobTest {
    /**
     * Supplies the started-activity queue, the granted permissions and the cache directory the
     * JPEGs are written to.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** the device's pictures: three photos */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        // Ignores the uri, selection and sort, so every media query gets the same rows; the caller
        // must pass a projection, since projection!! throws on null.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // One row per path, in list order; a column other than DATA and the bucket name
                // gets i + 1, so the ids run 1, 2, 3.
                photos.forEachIndexed { i, photo ->
                    addRow(projection!!.map {
                        when (it) {
                            MediaStore.MediaColumns.DATA -> photo
                            // All three pictures share one folder, so the grid lists them
                            // together.
                            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                            else -> i + 1
                        }
                    })
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        // Shared by every Pictures instance, so the test can set the paths before Robolectric
        // creates the provider.
        companion object { var photos = listOf<String>() }
    }

    /**
     * Advances the main looper 100 ms per round and sleeps 20 ms so other threads can post; being
     * a do-while, { true } runs exactly one round, and a timeout ends the wait without failing.
     */
    private fun idleUntil(done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 15_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Depth-first search for the first TextView whose whole text equals [text]; null if none
     * matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Looks in the activity's fragments and one level of their children; single() throws unless
     * exactly one is a T.
     */
    private inline fun <reified T> FragmentActivity.fragment() =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /** the next started activity showing [name] (a route or a fragment class), passing others */
    private fun started(name: String): Intent {
        var found: Intent? = null
        idleUntil {
            // Each pull removes an intent from the queue, so non-matching ones are dropped, and
            // firstOrNull stops at the match, leaving later intents for the next call.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == name }
            found != null
        }
        // Throws if nothing matched within the 15 s deadline.
        return found!!
    }

    /** the camera page's album button, then a tap on the picture [index] of the grid: the preview's views */
    private fun preview(camera: ContainerActivity, index: Int): PreviewViews {
        // Clears the debounce so the album button's click is not dropped as too soon after an
        // earlier one.
        AppUtils.lastClickTime = 0
        camera.fragment<MainFunctionFragment>().binding.btnAlbum.performClick()
        val picker = Robolectric.buildActivity(RCAlbumActivity::class.java, started(ImageListFragment::class.java.name)).setup().get()
        // The grid is the second child of the picker fragment's root view.
        val grid = (picker.fragment!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        idleUntil { grid.adapter!!.itemCount == 3 } // the album is read on its own thread
        // Measured and laid out by hand at 1080×1920 so the grid binds item views and
        // getChildAt(index) returns a child.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // A tap on the image itself opens the preview; the check box is a different view.
        grid.getChildAt(index).requireViewById<View>(com.obrodex.album.R.id.iv_image).performClick()
        val preview = Robolectric.buildActivity(RCAlbumActivity::class.java, started(ImagePreviewHost::class.java.name)).setup().get()
        idleUntil { true }
        return preview.fragment<ImagePreviewHost>().binding as PreviewViews
    }

    private fun tap(view: View) {
        // Only visible views are tapped, so a hidden control fails here instead of taking a click.
        assertTrue(view.isShown)
        AppUtils.lastClickTime = 0 // clicks within a moment of the last are dropped
        view.performClick()
    }

    @Test
    fun picturesCheckedInThePreviewGoToTheCropPage() {
        val server = LocalApiServer().start()
        // Camera and storage granted up front, so neither page stops to ask.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Three 300×400 JPEGs filled red, green and blue, written to photo0.jpg…photo2.jpg in the
        // cache directory; photos[i] is then the path the crop page must receive.
        Pictures.photos = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, colour ->
            val photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
            Canvas(photo).drawColor(colour)
            File(app.cacheDir, "photo$i.jpg").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } }.path
        }
        // Under the MediaStore authority, media queries from the picker reach Pictures.
        Robolectric.buildContentProvider(Pictures::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { true }
        // Agrees to the consent dialog if it shows, through the second child of its title's
        // parent.
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().forEach {
            (it.binding.titleView.parent as ViewGroup).getChildAt(1).performClick()
        }
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Waits until the start-up answer grants free uses, so the Camera words entry can open its
        // page.
        idleUntil { Config.prefs.getInt("CameraWords_free_times", 0) > 0 }
        val tabs = main.fragment<MainFragment>()
        tabs.binding.btnTools.performClick()
        idleUntil { true }
        val tools = tabs.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        // Climbs from the label to its first ancestor that has a click listener.
        generateSequence(find(tools.requireView(), "Camera words")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val camera = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/ocr")).setup().get()
        idleUntil { true }

        // the second picture tapped: the preview counts it, a swipe goes on to the third, which is checked and imported
        var views = preview(camera, 1)
        // The counter is position + 1 over the total: the tapped second picture gives 2/3.
        assertEquals("2/3", views.pageCounter.text.toString())
        assertTrue(views.pageCounter.isShown)
        // Moving the pager to index 2 updates the counter to 3/3.
        views.viewPager.currentItem = 2
        assertEquals("3/3", views.pageCounter.text.toString())
        tap(views.selectCheck)
        assertTrue(views.selectCheck.isSelected)
        tap(views.importButton)
        val crop = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/cropOne")).setup().get()
        // A single checked picture goes to cropOne, carrying the third photo's path.
        assertEquals(Pictures.photos[2], crop.fragment<CropOneFragment>().dataList.single().originalFile)

        // the first and the second checked in the preview are imported together
        views = preview(camera, 0)
        tap(views.selectCheck)
        views.viewPager.currentItem = 1
        // The check belongs to each picture, not to the preview: after moving to the second
        // picture the box shows unchecked.
        assertTrue(!views.selectCheck.isSelected)
        tap(views.selectCheck)
        // The preview's strip lists the checked pictures, here two.
        assertEquals(2, views.recyclerView.adapter!!.itemCount)
        tap(views.importButton)
        val cropMore = Robolectric.buildActivity(ContainerActivity::class.java, started("/app/cropMore")).setup().get()
        // Two pictures go to cropMore in the order they were checked: photos 0 then 1.
        assertEquals(Pictures.photos.take(2), cropMore.fragment<CropMoreFragment>().dataList.map { it.originalFile })
        server.stop()
    }
}
