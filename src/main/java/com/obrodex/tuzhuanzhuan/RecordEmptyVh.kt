/*
 * Supplies the view holders for a record list's empty states and ID-folder rows. The three empty
 * holders inflate fixed layouts and bind nothing. Two of them send a tap anywhere on the row to a
 * click object that is built around the holder and invoked at once. IdFolderVh fills a folder row
 * with the record's name and child count, and IdFolderShowVh reuses that row unchanged.
 */
package com.obrodex.tuzhuanzhuan

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.fenvalix.adapter.BaseViewHolder
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.vm.HomeRecordEmptyVhClick
import com.obrodex.tuzhuanzhuan.ui.vm.SmallRecordEmptyVhClick

/** RecordVm's empty views and ID-folder rows, one per HandlerType. */
class EmptyVh(parent: ViewGroup) : BaseViewHolder<PlaceholderItem>(R.layout.vh_search_record_empty, parent) {
    override fun onBind(data: PlaceholderItem, position: Int, adapterPosition: Int) {}
}

class HomeRecordEmptyVh(parent: ViewGroup, val activity: AppCompatActivity) :
    BaseViewHolder<PlaceholderItem>(R.layout.vh_record_empty, parent) {
    init {
        // A new click object is made for each tap and called right away.
        itemView.setOnClickListener { HomeRecordEmptyVhClick(this)() }
    }

    override fun onBind(data: PlaceholderItem, position: Int, adapterPosition: Int) {}
}

class SmallRecordEmptyVh(parent: ViewGroup, val activity: AppCompatActivity) :
    BaseViewHolder<PlaceholderItem>(R.layout.vh_record_empty_small, parent) {
    init {
        itemView.setOnClickListener { SmallRecordEmptyVhClick(this)() }
    }

    override fun onBind(data: PlaceholderItem, position: Int, adapterPosition: Int) {}
}

open class IdFolderVh(parent: ViewGroup) :
    BaseDbViewHolder<RCOcrRecordBean, ItemOcrRecordBinding>(R.layout.item_ocr_record, parent) {
    override fun onBind(data: RCOcrRecordBean, position: Int, adapterPosition: Int) {
        binding.tvName.text = data.recordName
        // The string template turns childSize into text, so a count of 0 shows as "0".
        binding.tvCount.text = "${data.childSize}"
    }
}

class IdFolderShowVh(parent: ViewGroup) : IdFolderVh(parent)
