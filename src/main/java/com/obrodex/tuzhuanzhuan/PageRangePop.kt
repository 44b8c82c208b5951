package com.obrodex.tuzhuanzhuan

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Asks whether an action of the result screen runs on the current page or on all pages; the callback gets
 * 0 for the current page, 1 for all. multiPage is the callers' hint that the record has several pages.
 */
class PageRangePop(
    private val activity: Activity,
    private val title: String,
    private val multiPage: Boolean,
    private val currentPage: Int,
    private val callback: (Int) -> Unit
) {
    fun show() {
        val items = arrayOf(activity.getString(R.string.current_page) + " ($currentPage)", activity.getString(R.string.all_pages))
        AlertDialog.Builder(activity).setTitle(title).setItems(items) { _, which -> callback(which) }.show()
    }
}
