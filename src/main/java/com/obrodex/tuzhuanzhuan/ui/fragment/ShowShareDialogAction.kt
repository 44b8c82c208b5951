/*
 * Opens the PDF image preview route for the fragment's record, passing the result ids and setting
 * backToHome to false.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class ShowShareDialogAction(
    private val fragment: OCRResultPreViewFragment,
    private val resultIds: ArrayList<String>,
) : (RCOcrRecordBean) -> Unit {
    /**
     * The received bean is ignored; the route carries the fragment's own bean instead.
     */
    override fun invoke(it: RCOcrRecordBean) {
        fragment.betterActivity.let {
            context ->
            Router.build("/app/pdfImagePreView")
                .withParcelable("record", fragment.bean)
                .withBoolean("backToHome", false)
                .withStringArrayList("idList", resultIds)
                .navigation(context)
        }
    }
}
