/*
 * Bottom popup that lets the user pick an image filter from a horizontal strip of thumbnail
 * previews. On construction it loads the origin image at 150x150 on a background dispatcher and
 * applies each filter from UIDataProvider's list to it. It then hands the previews to
 * filterSelector on the main thread, with the current filter preselected. Tapping a thumbnail
 * moves the highlight and reports that filter through block at once, while the back and add
 * buttons dismiss and call onCancel or onConfirm. showWithFilter resets the checkbox and selection
 * before showing.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrodex.tuzhuanzhuan.BaseBindingPopup
import com.obrodex.tuzhuanzhuan.CheckableListBinding
import com.obrodex.tuzhuanzhuan.FilterItem
import com.obrodex.tuzhuanzhuan.FilterItemProvider
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterDialog(
    context: AppCompatActivity,
    origin: String,
    currentFilter: RCFilter,
    ready: Boolean,
    block: (RCFilter) -> Unit,
) : BaseBindingPopup<CheckableListBinding>(
    LayoutInflater.from(context).inflate(R.layout.dialog_filter, null),
    outSideDismiss = false
) {

    var activity: AppCompatActivity = context

    /**
     * These callbacks stay null until the caller assigns them; onConfirm receives the checkbox
     * state at the moment add is tapped.
     */
    var onConfirm: ((Boolean) -> Unit)? = null
    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    val filterSelector = FilterItemProvider()

    init {
        dataBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = MultiTypeAdapter(filterSelector)
            emptyLayout.visibility = if (ready) View.VISIBLE else View.INVISIBLE
            backButton.onClick {
                dismiss()
                onCancel?.invoke()
            }
            addButton.onClick {
                dismiss()
                onConfirm?.invoke(selectCheckBox.isChecked)
            }

            // result is filled only inside the Default block and read only after that block
            // returns, so the two threads never touch it at once.
            val list = UIDataProvider.getFilterList()
            val result = ArrayList<FilterItem>()

            // Render a preview of every filter off the main thread, then hand them to the list
            activity.lifecycleScope.launch {
                // This stays 0 unless some list entry is the same instance as currentFilter
                // (reference identity, not equals), so the first filter is highlighted by default.
                var currentIndex = 0
                withContext(Dispatchers.Default) {
                    // submit().get() blocks until the bitmap is decoded, which is why it runs on
                    // Dispatchers.Default; a failed load throws here and no items are published.
                    val originBitmap = Glide.with(activity)
                        .asBitmap()
                        .load(origin)
                        .override(150, 150)
                        .submit()
                        .get()

                    list.forEachIndexed { idx, filter ->
                        if (currentFilter === filter) {
                            currentIndex = idx
                        }
                        val bmp = LocalHelper.applyFilter(filter, originBitmap)
                        result.add(FilterItem(filter, bmp))
                    }
                }
                withContext(Dispatchers.Main) {
                    // The selection is set before setItems so the first bind already shows the
                    // highlight.
                    filterSelector.selectedIndex = currentIndex
                    filterSelector.setItems(result)
                }
            }
        }

        // Both the old and the new positions are refreshed, so a move from 2 to 5 redraws items 2
        // and 5; an old value of -1 means nothing was selected.
        filterSelector.setOnItemClick { t, index, _ ->
            val old = filterSelector.selectedIndex
            filterSelector.selectedIndex = index
            if (old >= 0) {
                filterSelector.notifyItemChanged(old, null)
            }
            if (filterSelector.selectedIndex >= 0) {
                filterSelector.notifyItemChanged(filterSelector.selectedIndex, null)
            }
            // The filter is reported on every tap, before any confirmation.
            block.invoke((t as FilterItem).filter)
        }
    }

    override fun onDismissed() {
        onVisibilityChanged?.invoke(false)
    }

    fun showWithFilter(currentFilter: RCFilter) {
        dataBinding.selectCheckBox.isChecked = false

        // This uses equals through indexOf, unlike the identity check in init, and falls back to
        // the first filter when no match is found.
        val selectIndex = UIDataProvider.getFilterList().indexOf(currentFilter).takeIf { it >= 0 } ?: 0
        val old = filterSelector.selectedIndex
        filterSelector.selectedIndex = selectIndex
        if (old >= 0) {
            filterSelector.notifyItemChanged(old, null)
        }
        if (filterSelector.selectedIndex >= 0) {
            filterSelector.notifyItemChanged(filterSelector.selectedIndex, null)
        }

        onVisibilityChanged?.invoke(true)
        // The animation style must be set before showAtLocation to apply to this showing.
        animationStyle = R.style.bottom_out_anim_style
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }
}
