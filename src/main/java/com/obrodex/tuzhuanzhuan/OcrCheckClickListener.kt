package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

/**
 * The check box of one page in the OCR result grid: toggles the page in the selection (whose order numbers the
 * badges), redraws the rows and reports the selected count.
 */
class OcrCheckClickListener(private val adapter: OcrResultAdapter, private val bean: RCOcrResultBean) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.selectedItems.run { if (contains(bean)) remove(bean) else add(bean) }
        adapter.notifyDataSetChanged()
        adapter.countCallback?.invoke(adapter.selectedItems.size)
    }
}
