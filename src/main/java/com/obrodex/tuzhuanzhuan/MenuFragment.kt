/*
 * Shows the IdPhotoBean list as a horizontal, snapping RecyclerView with one selected item.
 * initView relies on photos and selectedIndex already read by readArguments. It builds the
 * adapter, marks the initial selection and smooth-scrolls to it when the position is past 4.
 * Clicks move the selection, redraw the old and new rows and report the choice through
 * selectListener.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean

class MenuFragment : BaseBindingFragment<ViewDataBinding>() {

    var selectedIndex = 0
    var selectListener: ((bean: IdPhotoBean, position: Int) -> Unit)? = null
    var photos: ArrayList<IdPhotoBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.photo_list
    }

    override fun readArguments(args: Bundle) {
        // A missing list gives an empty one, and a missing paramTwo gives getInt's default of 0.
        photos = args.getParcelableArrayList("paramOne") ?: ArrayList()
        selectedIndex = args.getInt("paramTwo")
    }

    override fun initView(dataBinding: ViewDataBinding) {
        val binding = dataBinding as PhotoListBinding
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = MenuAdapter()
        adapter.items.clear()
        adapter.items.addAll(photos)
        adapter.notifyItemRangeChanged(0, adapter.items.size)
        binding.recyclerView.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        // An index past the end leaves nothing selected and skips scrolling; for example, 3 photos
        // with selectedIndex 5 give null.
        val nextBean = if (selectedIndex < adapter.items.size) adapter.items[selectedIndex] else null
        if (nextBean != null) {
            // 选中当前位置
            val oldPosition = selectedIndex
            val lastPosition = adapter.selectedPosition
            adapter.selectedPosition = oldPosition
            adapter.notifyItemChanged(oldPosition)
            // Both rows are refreshed so the previous highlight clears and the new one is drawn.
            adapter.notifyItemChanged(lastPosition)
            if (selectedIndex > 4) {
                val smoothScroller = CenterSmoothScroller(activity)
                smoothScroller.targetPosition = selectedIndex
                layoutManager.startSmoothScroll(smoothScroller)
            }
        }
        adapter.onItemClickListener = { bean, position ->
            val lastPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(lastPosition)
            selectListener?.invoke(bean, position)
        }
    }

    override fun isLazyLoad(): Boolean {
        return false
    }
}
