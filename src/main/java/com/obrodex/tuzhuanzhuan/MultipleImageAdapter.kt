/*
 * Shows OCR result images in a two-column grid and adds an optional select mode, in which each
 * check tap adds or removes the item in selectedItems and the item's label shows its 1-based
 * selection order. Each check tap reports the new count to onCountChanged and a copied list to
 * onSelectionChanged. isScanning and selectMode decide which items show a loading indicator. A
 * "finish_scan" payload hides that indicator without a full rebind. Drag moves swap items in place
 * and report the move to the separate adapter, after shifting positions by headerCount.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleImageVmOnBindAction
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import java.util.Collections

/**
 * 多图管理适配器 - 支持拖拽、选择
 */
class MultipleImageAdapter :
    BaseBindingAdapter<RCOcrResultBean, ViewDataBinding>(R.layout.vm_multiple_image),
    AdapterContracts.ItemMoveListener, AdapterContracts.Scannable {

    /**
     * List order is the order of selection, and bindSelection turns it into the number shown on
     * each item.
     */
    val selectedItems = ArrayList<RCOcrResultBean>()
    var selectMode: Boolean = false
    var onSelectionChanged: ((List<RCOcrResultBean>) -> Unit)? = null
    var onCountChanged: ((Int) -> Unit)? = null
    /**
     * onMove reports moves to this adapter; while it is null, reordering changes the data without
     * any notification.
     */
    var adapter: MultiTypeAdapter? = null
    var isScanning: Boolean = false

    override fun getSpanCount(): Int = 2

    override fun onBind(binding: ViewDataBinding, item: RCOcrResultBean, position: Int, viewType: Int) {
        val b = binding as ItemMultipleImageBinding
        val data = item as RCOcrResultBean

        ImageLoader.load(b.ivImage, data.displayImage, R.drawable.base_ic_base_empty_gray)
        // Two-digit label: position 0 gives "01", position 8 gives "09" and position 9 gives "10".
        b.tvIndex.text = if (position < 9) "0${position + 1}" else "${position + 1}"
        bindSelection(b, data)

        b.btnCheck.setVisibleOrGone(selectMode)
        b.btnCheck.setOnClickListener {
            if (selectedItems.contains(data)) selectedItems.remove(data) else selectedItems.add(data)
            // A full refresh is needed because deselecting one item shifts the order number of
            // every item selected after it.
            notifyDataSetChanged()
            onCountChanged?.invoke(selectedItems.size)
            onSelectionChanged?.invoke(getSelectedCopy())
        }

        b.btnOcr.setVisibleOrGone(data.isHaveOcr && !selectMode)
        b.btnOcr.onClick {
            MultipleImageVmOnBindAction(this, data).invoke()
        }

        // 扫描状态：选择模式下只有已选中的项显示加载
        val isItemLoading = if (selectMode) {
            // In select mode only selected items show loading; outside select mode every item
            // shows it while scanning.
            isScanning && selectedItems.contains(data)
        } else {
            isScanning
        }
        b.lvLoading.setVisibleOrGone(isItemLoading && !data.isHaveOcr)
    }

    override fun onBindPayloads(
        binding: ViewDataBinding,
        item: RCOcrResultBean,
        position: Int,
        viewType: Int,
        payloads: List<Any>
    ) {
        val b = binding as ItemMultipleImageBinding
        val data = item as RCOcrResultBean
        bindSelection(b, data)

        // Only the first payload is checked.
        if (payloads.isNotEmpty() && payloads[0] == "finish_scan") {
            b.lvLoading.clearAnimation()
            b.lvLoading.setVisibleOrGone(false)
            b.btnOcr.setVisibleOrGone(data.isHaveOcr && !selectMode)
        }
    }

    override fun refresh() {
        notifyDataSetChanged()
    }

    override fun onMove(from: Int, to: Int) {
        // from and to count header rows; subtracting headerCount turns them into indices in items.
        val offset = headerCount
        val a = from - offset
        val b = to - offset
        val size = items.size
        val size2 = items.size
        if (a < 0 || b < 0 || size <= a || size2 <= b) return
        // Adjacent swaps carry the moved item along and shift the items in between by one: a=1,
        // b=3 turns [A,B,C,D] into [A,C,D,B].
        if (a < b) {
            for (i in a until b) Collections.swap(items, i, i + 1)
        } else {
            for (i in a downTo b + 1) Collections.swap(items, i, i - 1)
        }
        // Uses the header-inclusive positions, since this is what the other adapter expects.
        adapter?.notifyItemMoved(from, to)
    }

    fun setSelectAll(select: Boolean) {
        // Clearing first keeps select-all free of duplicates, and adding in list order makes the
        // labels follow grid positions.
        selectedItems.clear()
        if (select) selectedItems.addAll(items)
        onCountChanged?.invoke(selectedItems.size)
        notifyDataSetChanged()
    }

    /**
     * Outside select mode every item counts as selected.
     */
    fun getSelectedCopy(): ArrayList<RCOcrResultBean> =
        if (selectMode) ArrayList(selectedItems) else ArrayList(items)

    private fun bindSelection(binding: ItemMultipleImageBinding, item: RCOcrResultBean) {
        val index = selectedItems.indexOf(item)
        binding.tvSelectIndex.isSelected = index >= 0
        // Indices 0 to 98 show 1 to 99; from index 99 on, the label is "...".
        binding.tvSelectIndex.text = when {
            selectedItems.indexOf(item) == -1 -> ""
            index in 0 until 99 -> (index + 1).toString()
            else -> "..."
        }
    }
}
