/*
 * Saves a record with two results and opens RCMultipleImageOcrActivity with the record's lite form
 * in the "record" extra. It checks that the title is the record name and that the grid's adapter
 * holds one item per result. Entering manager mode and tapping check must change the title to
 * select_office formatted with the count.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The multi-page grid (/app/MultipleImageOcr): a saved record's pages are listed, and select mode counts them. */
@RunWith(RobolectricTestRunner::class)
class RCMultipleImageOcrActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun listsTheRecordPagesAndSelectsThemAll() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // The result files need not exist; only counts and texts are checked.
        val record = RCOcrRecordBean(recordName = "two pages", uid = "u")
        runBlocking {
            AppComponent.get(app).localRepository.saveRecord(record,
                listOf(RCOcrResultBean(originalFile = "/a/1.jpg"), RCOcrResultBean(originalFile = "/a/2.jpg")))
        }
        val activity = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java,
            Intent(app, RCMultipleImageOcrActivity::class.java).putExtra("record", record.asLite())).setup().get()
        idle()
        val title = activity.requireViewById<TextView>(R.id.tv_middle)
        assertEquals("two pages", title.text.toString())
        assertEquals(2, activity.requireViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // btn_manager switches to select mode, and btn_check then selects the items.
        activity.requireViewById<View>(R.id.btn_manager).performClick()
        activity.requireViewById<View>(R.id.btn_check).performClick()
        idle()
        // select_office formatted with "2" for the two pages.
        assertEquals(app.getString(R.string.select_office, "2"), title.text.toString())
    }
}
