/*
 * Binds one OCR record row, showing a fixed PDF icon, the child document count, the formatted
 * creation time and the name. The row's controls are then adjusted for the HandlerType given at
 * construction.
 */
package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType

class RecordViewHolder(
    parent: ViewGroup,
    var clickListener: OcrRecordListener?,
    val handlerType: HandlerType,
) :
    BaseDbViewHolder<RCOcrRecordBean, ItemOcrRecordBinding>(R.layout.item_ocr_record, parent) {

    override fun onBind(data: RCOcrRecordBean, position: Int, adapterPosition: Int) {
        binding.ivImage.setImageResource(R.drawable.icon_doc_pdf)
        binding.tvCount.text = "${data.childSize}个文档"
        binding.tvTime.text = LocalHelper.formatDateTime(data.createTime)
        binding.tvName.text = data.recordName
        // A new listener is set on every bind because it captures this row's data and position. A
        // recycled view must not keep acting on its previous record.
        binding.btnMenu.setOnClickListener(OcrRecordClickListener(this, data, position))

        // The menu shows only in SHOW mode. The check button, tvDes and rrDes are hidden on every
        // bind.
        binding.btnMenu.setVisibleOrGone(handlerType == HandlerType.SHOW)
        binding.btnCheck.setVisibleOrGone(false)
        // SHOW hides viewAlpha and enables btnAction, while COPY shows viewAlpha and disables it.
        // Any other type leaves both as an earlier bind set them, which matters for recycled
        // views.
        when (handlerType) {
            HandlerType.SHOW -> {
                binding.viewAlpha.setVisibleOrGone(false)
                binding.btnAction.isEnabled = true
            }
            HandlerType.COPY -> {
                binding.viewAlpha.setVisibleOrGone(true)
                binding.btnAction.isEnabled = false
            }
            else -> {}
        }

        binding.tvDes.setVisibleOrGone(false)
        binding.rrDes.setVisibleOrGone(false)
    }
}
