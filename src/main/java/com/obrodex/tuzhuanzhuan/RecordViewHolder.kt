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

    /**
     * Every view state is set on each bind because holders are recycled. A skipped branch would
     * keep the previous item's state.
     */
    override fun bind2(data: RCOcrRecordBean, position: Int, payload: Int) {
        mDataBinding.ivIcon.setImageResource(R.drawable.icon_doc_pdf)
        // For example, childSize 3 shows "3个文档".
        mDataBinding.tvCount.text = "${data.childSize}个文档"
        mDataBinding.tvTime.text = LocalHelper.instance.formatDateTime(data.createTime)
        mDataBinding.tvName.text = data.recordName
        // A new listener is made on each bind so it captures this item's data and position.
        mDataBinding.btnMenu.setOnClickListener(OcrRecordClickListener(this, data, position))

        // The menu is shown only in SHOW mode.
        mDataBinding.btnMenu.setVisibleOrGone(handlerType == HandlerType.SHOW)
        mDataBinding.btnCheck.setVisibleOrGone(false)
        when (handlerType) {
            HandlerType.SHOW, HandlerType.DELETE -> {
                mDataBinding.viewAlpha.setVisibleOrGone(false)
                mDataBinding.btnOpen.isEnabled = true
            }
            // CHECK mode dims the row with an overlay and disables open.
            HandlerType.CHECK -> {
                mDataBinding.viewAlpha.setVisibleOrGone(true)
                mDataBinding.btnOpen.isEnabled = false
            }
        }

        mDataBinding.tvDes.setVisibleOrGone(false)
        mDataBinding.rrDes.setVisibleOrGone(false)
    }
}
