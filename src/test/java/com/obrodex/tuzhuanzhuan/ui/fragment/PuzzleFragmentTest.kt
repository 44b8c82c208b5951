/*
 * Hosts RCV550PuzzleFragment in a bare ContainerActivity, with three small red PNGs and one result
 * bean as arguments. It checks how PuzzleLayout spreads the images over pages in the default mode
 * and in 2x2 mode. It then taps save and polls the local repository until a record that was not
 * there before appears. A member account is set at the start and cleared in logout() after the
 * test.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCVip
import com.obrodex.tuzhuanzhuan.model.bean.RCVipAuth
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.view.PuzzleLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The puzzle screen lays images out on pages by the chosen mode and saves the pages as a new record. */
@RunWith(RobolectricTestRunner::class)
class PuzzleFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Thirty idle rounds, each with a 10 ms real sleep (about 300 ms in all), so work on worker
     * threads can post back to the main looper.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** the member account set below would outlive the test (the preferences store is per process) */
    @After
    fun logout() {
        AppPreferences.userInfo = RCUser()
    }

    @Test
    fun imagesArePagedByModeAndSavedAsOneRecord() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // A member with one BIND_VIP entry, undone by logout().
        AppPreferences.userInfo = RCUser(vip = listOf(RCVip("1", RCVipAuth.BIND_VIP)))
        val images = (1..3).map { i ->
            File(app.cacheDir, "p$i.png").apply {
                // Solid red 40×30 bitmaps; only the number of images matters to the paging checks.
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.absolutePath
        }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = RCV550PuzzleFragment().apply {
            arguments = bundleOf("imageList" to ArrayList(images), "arrayList" to arrayListOf(RCOcrResultBean()))
        }
        // commitNow attaches the fragment synchronously, so its binding exists before idle() runs.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        val layout = fragment.binding.puzzleLayout
        // two images a page: 3 images make 2 pages
        assertEquals(listOf(2, 1), layout.pageViews.map { it.childCount })
        // Changing the mode re-pages at once with no idling: all three images fit on one 2x2 page.
        layout.mode = PuzzleLayout.Mode.Mode2x2
        assertEquals(listOf(3), layout.pageViews.map { it.childCount })
        idle()

        val repo = AppComponent.get(app).localRepository
        // records other tests of this JVM left in the store are not this save's
        val before = runBlocking { repo.queryRecord() }.map { it.id }.toSet()
        fragment.binding.saveButton.performClick()
        // Polls up to 50 times, each time after 30 idle rounds, and stops at the first new record.
        var records = runBlocking { repo.queryRecord() }.filter { it.id !in before }
        for (i in 0 until 50) {
            if (records.isNotEmpty()) break
            idle()
            records = runBlocking { repo.queryRecord() }.filter { it.id !in before }
        }
        // Exactly one new record, holding one result, which matches the single page left in 2x2
        // mode.
        assertEquals(1, records.size)
        assertEquals(1, runBlocking { repo.getResultsByRecordId(records[0].id) }.size)
    }
}
