/*
 * Checks that MultiTypeAdapter shows two BaseListAdapters one after the other in a single
 * RecyclerView, each with its own row layout. Updates made on either child adapter must appear
 * after the next layout. The numbers adapter has its empty view enabled, so while it holds no
 * items it shows one placeholder row, built from its onCreateEmptyViewHolder. rows lays the list
 * out by hand and reads each row back as "layout:text".
 */
package com.obrodex.tuzhuanzhuan.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvalix.adapter.BaseViewHolder
import com.obrodex.tuzhuanzhuan.BaseListAdapter
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.PlaceholderItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiTypeAdapterTest {
    /**
     * Inflates the given layout and writes text(data) into text1. Both simple list layouts have
     * text1; only simple_list_item_2 has text2, which rows uses to tell the layouts apart.
     */
    private class Holder<T>(layout: Int, parent: ViewGroup, val text: (T) -> String) : BaseViewHolder<T>(layout, parent) {
        override fun onBind(data: T, position: Int, adapterPosition: Int) {
            itemView.findViewById<TextView>(android.R.id.text1)!!.text = text(data)
        }
    }

    /** rows as "layout:text", a row of simple_list_item_2 having text2 */
    private fun rows(list: RecyclerView): List<String> {
        // There is no window, so the list is measured and laid out directly. At 3000 px tall,
        // every row of these tests fits, and LinearLayoutManager creates a child for each.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            (if (it.findViewById<View>(android.R.id.text2) != null) "two:" else "one:") +
                it.findViewById<TextView>(android.R.id.text1)!!.text
        }
    }

    @Test
    fun eachGroupMakesItsOwnRowsAndUpdatesShowInTheList() {
        val names = object : BaseListAdapter<String>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
                Holder(android.R.layout.simple_list_item_1, parent) { it }
        }
        val numbers = object : BaseListAdapter<Int>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Int> =
                Holder(android.R.layout.simple_list_item_2, parent) { "#$it" }

            // The placeholder uses the one-line layout, which is why an empty numbers group reads
            // "one:empty" rather than "two:".
            override fun onCreateEmptyViewHolder(parent: ViewGroup): BaseViewHolder<PlaceholderItem> =
                Holder(android.R.layout.simple_list_item_1, parent) { "empty" }
        }.apply { enable() }
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        // Without an item animator, removed rows are not kept as children while they animate out,
        // so childCount equals the rows shown.
        list.itemAnimator = null
        list.adapter = MultiTypeAdapter(names, numbers)

        names.setItems(listOf("a", "b"))
        // The numbers group is still empty, so its one placeholder row follows the names.
        assertEquals(listOf("one:a", "one:b", "one:empty"), rows(list))

        numbers.setItems(listOf(7, 8))
        names.addItem("c")
        // Once numbers has items, its placeholder gives way to two two-line rows. The added name
        // goes into the names block, ahead of them.
        assertEquals(listOf("one:a", "one:b", "one:c", "two:#7", "two:#8"), rows(list))

        names.removeItem("a")
        numbers.clear()
        // Removing one name and clearing numbers brings the placeholder back after the remaining
        // names.
        assertEquals(listOf("one:b", "one:c", "one:empty"), rows(list))
    }
}
