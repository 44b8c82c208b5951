/*
 * Binds OCR result images in a list and adds drag reordering, selection badges and loading
 * indicators. The adapter sits inside an outer MultiTypeAdapter, which receives the move
 * notifications. Its display state comes from editMode, scanning and selectedItems. A full rebind
 * lays out each row from that state. A "finish_scan" payload only refreshes the badge and hides
 * that row's loading.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleConvertVmOnBindAction
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import java.util.Collections

/**
 * OCR 结果列表适配器
 *
 * - 支持拖动排序、编辑模式下的多选徽章以及识别中的 loading 显示
 */
class OcrResultAdapter :
    BaseBindingAdapter<RCOcrResultBean, ViewDataBinding>(R.layout.vm_multiple_image),
    AdapterContracts.ItemMoveListener,
    AdapterContracts.PagerItemPooled
{

    override val itemType: Int = 2

    /**
     * 外层 adapter，用于通知位置变化
     */
    var resultAdapter: MultiTypeAdapter? = null

    /**
     * 编辑模式开关
     */
    var editMode: Boolean = false

    var countCallback: ((Int) -> Unit)? = null

    /**
     * 是否正在识别
     */
    var scanning: Boolean = false

    var resultCallback: ((List<RCOcrResultBean>) -> Unit)? = null

    /**
     * 已选中的条目，顺序决定徽章序号
     */
    val selectedItems: ArrayList<RCOcrResultBean> = arrayListOf()

    /**
     * 拖动后交换数据位置并通知外层 adapter
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        // Positions from the outer list count header rows, so headerCount is subtracted to get
        // indices into items.
        var from = fromPosition - headerCount
        var to = toPosition - headerCount
        val items = this.items
        // The move is applied only when both data indices fall inside the list.
        if (items.size > from && items.size > to) {
            if (from < to) {
                // Repeated adjacent swaps carry the item along one step at a time. For from 1 and
                // to 3, the swaps are (1,2) then (2,3), and the items that were at 2 and 3 each
                // shift up one.
                for (i in from until to) {
                    Collections.swap(items, from, from + 1)
                    from += 1
                }
            } else {
                for (i in from downTo  to+ 1) {
                    Collections.swap(items, from, from - 1)
                    from -= 1
                }
            }
            // The outer adapter gets the raw positions because the rows are displayed there.
            resultAdapter?.notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * 渲染 item 内容
     */
    override fun onBind(binding: ViewDataBinding, item: RCOcrResultBean, index: Int, layoutPosition: Int) {
        val itemBinding = binding as ItemMultipleImageBinding
        val bean = item
        ImageLoader.load(itemBinding.ivImage, bean.displayImage, R.mipmap.ic_holder_light)
        // 序号补零到两位
        itemBinding.tvIndex.text = if (index < 9) "0${index + 1}" else (index + 1).toString()
        updateBadge(itemBinding, bean)
        itemBinding.btnCheck.setVisibleOrGone(editMode)
        itemBinding.btnCheck.setOnClickListener(OcrCheckClickListener(this, bean))
        itemBinding.btnOcr.setVisibleOrGone(bean.isHaveOcr && !editMode)
        itemBinding.btnOcr.onClick {
            MultipleConvertVmOnBindAction(this, bean).invoke()
        }
        // 编辑模式下只有选中的条目显示识别中
        val loading = if (editMode) scanning && selectedItems.contains(bean) else scanning
        // A row that already has its OCR result never shows loading, even while scanning.
        itemBinding.lvLoading.setVisibleOrGone(loading && !bean.isHaveOcr)
    }

    override fun resetSelection() {
        // Rebinds every row, so badges and check buttons are redrawn from the current
        // selectedItems and editMode.
        notifyDataSetChanged()
    }

    /**
     * 更新徽章显示
     */
    fun updateBadge(itemBinding: ItemMultipleImageBinding, bean: RCOcrResultBean) {
        // The badge number follows the selection order. Indices 0 to 98 show 1 to 99, index 99 and
        // above shows "...", and an unselected row gets an empty, unselected badge.
        val index = selectedItems.indexOf(bean)
        itemBinding.tvSelectIndex.isSelected = index >= 0
        itemBinding.tvSelectIndex.text = when {
            index == -1 -> ""
            index in 0..98 -> "${index + 1}"
            else -> "..."
        }
    }

    /**
     * Payload 局部刷新：更新徽章，扫描完成时隐藏 loading
     */
    override fun onBindPayloads(binding: ViewDataBinding, item: RCOcrResultBean, position: Int, layoutPosition: Int, payloads: List<Any>) {
        val itemBinding = binding as ItemMultipleImageBinding
        val bean = item
        // The badge is refreshed before the payload checks, so it updates even when payloads is
        // empty.
        updateBadge(itemBinding, bean)
        if (payloads.isEmpty()) return
        // Only the first payload is inspected, and only "finish_scan" triggers extra work.
        if (payloads[0] == "finish_scan") {
            // 完成扫描：隐藏 loading
            itemBinding.lvLoading.clearAnimation()
            itemBinding.lvLoading.setVisibleOrGone(false)
            // OCR 按钮显示（如果 item 已完成 OCR 且不在编辑模式）
            itemBinding.btnOcr.setVisibleOrGone(bean.isHaveOcr && !editMode)
            return
        }

    }

}
