/*
 * Checks the check-text screen over a record saved in the app's database with three pages, the
 * middle one without words. The fragment gets the record and an index of 4, is placed in a
 * ContainerActivity and laid out by hand. The page indicator and buttons show that only the two
 * pages with words are counted. The check button posts a BoxMode event with that index on the
 * event bus and finishes the activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.room.MultiInstanceInvalidationService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPoint
import com.obrodex.tuzhuanzhuan.model.bean.RCWordsPosition
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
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

/** The check-text screen over a saved record, hosted by the app's ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
class CheckTextFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun noInvalidationService() {
        // ocr.db binds Room's multi-instance invalidation service as it is built; Robolectric runs no service
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    /**
     * Thirty rounds of draining the main looper, each with a 10 ms sleep for the database threads.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun pagesOnlyForPagesWithWordsAndViewTextReportsTheItemAndGoesBack() {
        // One word whose four vertices form a 10 by 10 square at the origin.
        val word = RCWordsPosition("hello", vertexes_location = listOf(RCPoint(0, 0), RCPoint(9, 0), RCPoint(9, 9), RCPoint(0, 9)))
        val record = RCOcrRecordBean(recordName = "r", uid = "u")
        // Saved before the fragment opens, so the fragment's load finds all three pages.
        runBlocking {
            AppComponent.get(app).localRepository.saveRecord(record, listOf(
                RCOcrResultBean(originalFile = "/a/1.jpg", wordsPosition = listOf(word)),
                RCOcrResultBean(originalFile = "/a/2.jpg"),
                RCOcrResultBean(originalFile = "/a/3.jpg", wordsPosition = listOf(word))))
        }
        val events = ArrayList<Any>()
        // observeForever has no lifecycle, so every event sent on the check-text key is collected
        // for the final assertion.
        LiveEventBus.get<Any>(RCEvent.KEY_CHECK_TEXT).observeForever { events.add(it) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // indexInRealList is passed as 4; the check button sends this value back on the event bus.
        val fragment = RCCheckTextFragment().apply { arguments = bundleOf("paramOne" to record, "indexInRealList" to 4) }
        // commitNow attaches the fragment right away, so its binding exists on the next lines.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        val b = fragment.binding
        // Measures and lays out at 1080 by 1920, then idles, so the paged views bind before the
        // indicator is read.
        fun layout() { b.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); b.root.layout(0, 0, 1080, 1920); idle() }
        layout()
        // Three pages were saved but page 2 has no words, so the indicator counts two, and the
        // previous button is off on the first page.
        assertEquals("1/2", b.pageIndicator.text.toString())
        assertFalse(b.preBtn.isEnabled)
        assertTrue(b.nextBtn.isEnabled)

        b.nextBtn.performClick(); layout()
        assertEquals("2/2", b.pageIndicator.text.toString())
        assertFalse(b.nextBtn.isEnabled)

        // Sent from the second page, the event still carries 4, the index passed in, and the
        // activity finishes.
        b.checkBtn.performClick(); idle()
        assertEquals(listOf(RCEvent.BoxMode(4)), events)
        assertTrue(activity.isFinishing)
    }
}
