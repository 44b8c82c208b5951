/*
 * Opens a result screen for a finished record, then closes the fragment's activity. The screen is
 * picked by the ordinal of the fragment's OCR type: ordinals 36–37 and 38–39 pass the bean through
 * ConcatUtils.withLiteBean, and any other ordinal passes bean.asLite() as a parcelable.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class QuickTransformBeanAction(
    private val fragment: QuickTransformFragment
) : (RCOcrRecordBean) -> Unit {

    override fun invoke(bean: RCOcrRecordBean) {
        // This matches on the ordinal, so reordering the RCOcrType constants changes which screen
        // opens.
        when (fragment.ocrType.ordinal) {
            36, 37 -> {
                val activity = fragment.betterActivity
                ConcatUtils.withLiteBean(bean, Router.router("/app/officePreview"), "paramOne", "paramTwo", false)
                    .navigation(activity)
            }
            38, 39 -> {
                val activity = fragment.betterActivity
                // The id list is sent empty.
                val idList = ArrayList<String>()
                ConcatUtils.withLiteBean(bean, Router.router("/app/translationResult"), "paramOne", "fromOcrResult", false)
                    .withBoolean("fromMainProcess", false)
                    .withStringArrayList("idList", idList)
                    .navigation(activity)
            }
            else -> {
                val activity = fragment.betterActivity
                Router.router("/app/quickTransformResult")
                    .withParcelable("paramOne", bean.asLite())
                    .navigation(activity)
            }
        }
        // Every branch reaches this after navigation, so the current activity finishes only once
        // the next screen has been requested.
        fragment.betterActivity.finish()
    }
}
