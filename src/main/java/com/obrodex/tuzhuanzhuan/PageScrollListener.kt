package com.obrodex.tuzhuanzhuan

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSetSignFragment

/** Follows the sign screen's page list: the first page in view becomes the page signatures go to, and the counter shows it. */
class PageScrollListener(
    private val fragment: RCSetSignFragment,
    private val binding: SignLayoutBinding2
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        fragment.currentPage = position
        val count = fragment.setSignVm.itemCount
        if (position in 0 until count) binding.nameText.text = "${position + 1}/$count"
    }
}
