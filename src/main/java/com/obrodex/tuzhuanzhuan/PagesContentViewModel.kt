package com.obrodex.tuzhuanzhuan

import android.widget.TextView
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/** The info page of the ticket result: one row "name: value" for each entry read from the ticket. */
class PagesContentViewModel : BaseBindingAdapter<RCOcrRecordBean, ContainerBinding>(R.layout.vm_ticket) {

    override fun onBind(binding: ContainerBinding, data: RCOcrRecordBean, position: Int, adapterPosition: Int) {
        val rows = binding.container
        rows.removeAllViews()
        data.a4Image.infoTicketInfo.forEach { info ->
            rows.addView(TextView(rows.context).apply { text = "${info.title}: ${info.content}" })
        }
    }
}
