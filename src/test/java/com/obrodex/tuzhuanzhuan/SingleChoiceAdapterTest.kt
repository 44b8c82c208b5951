package com.obrodex.tuzhuanzhuan

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ticket editor's tail row (RCEditTicketFragment.tailInputVm, in its MultiTypeAdapter): a field taking focus
 *  selects item 1 in place of item 0, and the list keeps its one row. */
@RunWith(RobolectricTestRunner::class)
class SingleChoiceAdapterTest {
    @Test
    fun selectingAnotherItemKeepsOneRow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tail = SingleChoiceAdapter().apply { selectItem(0) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = MultiTypeAdapter(tail) }
        activity.setContentView(list)
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        tail.selectItem(1)
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the change animation ends
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(1, list.childCount)
    }
}
