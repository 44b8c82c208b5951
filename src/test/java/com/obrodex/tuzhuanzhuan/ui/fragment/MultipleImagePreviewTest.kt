/*
 * Runs two Robolectric checks of the page preview against the app component's local repository,
 * each seeding a two-page record first. The first test opens the main screen, switches to the
 * files tab, taps the record and then a page in the grid. Each next screen is built from the
 * intent the previous tap started, and the test ends by checking the preview's title bar. The
 * second test puts the preview fragment straight into a ContainerActivity and deletes a page
 * through the confirm dialog. Both call idle between steps so that main-thread and background work
 * can finish.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFilesFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The page preview (/app/MultipleImagePreview) of a two-page record, over the app's own ocr.db. */
@RunWith(RobolectricTestRunner::class)
class MultipleImagePreviewTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Thirty passes of idling the main looper with 10 ms sleeps, at least 300 ms in all, give work
     * on other threads time to post its results back.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** from the main screen's files tab: a scanned record's page grid -> a tapped page -> the preview's title bar */
    @Test
    fun thePreviewOfATappedPageShowsItsTitleAndABackArrow() {
        // Makes a bind to Room's multi-instance invalidation service fail instead of connecting.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        val server = LocalApiServer().start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val record = RCOcrRecordBean(recordName = "scanned-t1", uid = AppPreferences.userInfo.uid, ocrType = RCOcrType.CameraScan)
        runBlocking { AppComponent.get(app).localRepository.saveRecord(record, listOf(RCOcrResultBean(originalFile = "/a/1.jpg"), RCOcrResultBean(originalFile = "/a/2.jpg"))) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits, for up to 500 rounds of idle, until the prefs hold the key built from PdfMerge's
        // name plus "_free_times"; if the key never appears, the loop moves on without failing.
        repeat(500) { if (!Config.prefs.contains(RCOcrType.PdfMerge.name + "_free_times")) idle() }
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        tabs.binding.btnFile.performClick()
        idle()
        val files = tabs.childFragmentManager.fragments.filterIsInstance<HomeFilesFragment>().single().binding.recyclerView
        rowOf(files, "scanned-t1").performClick()
        idle()
        // started drains the started-intent queue and drops every intent before the first match;
        // if no intent matches, first throws.
        val grid = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, started { it.component?.className == RCMultipleImageOcrActivity::class.java.name }).setup().get()
        idle()
        // A null name takes the first row the grid lays out.
        rowOf(grid.requireViewById(R.id.recycler_view), null).performClick()
        idle()
        val preview = Robolectric.buildActivity(ContainerActivity::class.java, started { it.getStringExtra(BetterBaseActivity.KEY_FRAGMENT_NAME) == "/app/MultipleImagePreview" }).setup().get()
        idle()
        server.stop()
        AppPreferences.isFirstIn = true
        // The title bar is read by position: child 0 is the back arrow and child 1 is the title.
        val bar = preview.supportFragmentManager.fragments.filterIsInstance<RCMultipleImagePreviewFragment>().single().titleRootView as ViewGroup
        assertEquals("Pages", (bar.getChildAt(1) as TextView).text.toString())
        val back = bar.getChildAt(0) as ImageView
        // isShown is true only when the arrow and every one of its ancestors are visible.
        assertTrue(back.isShown && back.drawable != null)
        back.performClick()
        assertTrue(preview.isFinishing)
    }

    /** the next started activity that [test] accepts (the main screen's start may open others first) */
    private fun started(test: (Intent) -> Boolean) = generateSequence { shadowOf(app).nextStartedActivity }.first(test)

    /** the first row of [list] that shows [name] (any row for null), once the list has laid it out */
    private fun rowOf(list: RecyclerView, name: String?): View {
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        repeat(50) {
            // An exact 1080x1920 pass makes the list lay out rows for its current data; after 50
            // rounds without a match, the test fails and names the row it looked for.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name == null || name in texts(it) }?.let { return it }
            idle()
        }
        throw AssertionError("no row shows $name")
    }

    @Test
    fun deletingTheShownPageRemovesItFromTheRecord() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        val repo = AppComponent.get(app).localRepository
        val record = RCOcrRecordBean(recordName = "two pages", uid = "u")
        runBlocking { repo.saveRecord(record, listOf(RCOcrResultBean(originalFile = "/a/1.jpg"), RCOcrResultBean(originalFile = "/a/2.jpg"))) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // index is zero-based: index 1 of two pages shows as "2/2", which is page number over page
        // count.
        val fragment = RCMultipleImagePreviewFragment().apply { arguments = bundleOf("record" to record.asLite(), "index" to 1) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        val binding = fragment.binding
        assertEquals("2/2", binding.pageText.text.toString())
        assertEquals(2, binding.viewPager.adapter!!.count)

        // Delete opens a dialog, and its positive button confirms the removal.
        binding.deleteBtn.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After the removal, the page text recounts to page one of one.
        assertEquals("1/1", binding.pageText.text.toString())
        // Reads the record back from the repository, so the check covers the stored pages and not
        // only the screen; !! fails if the record is gone.
        val left = runBlocking { repo.getRecordById(record.id) }!!.ocrResult
        assertEquals(listOf("/a/1.jpg"), left.map { it.originalFile })
    }
}
