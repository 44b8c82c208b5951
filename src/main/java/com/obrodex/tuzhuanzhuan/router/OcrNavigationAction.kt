/*
 * Opens the /app/ocr screen with an index, batch and pop-up flags and the OCR type, sliding in
 * from the right, then runs an optional follow-up block.
 */
package com.obrodex.tuzhuanzhuan.router

import androidx.appcompat.app.AppCompatActivity
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType

class OcrNavigationAction(
    private val index: Int,
    private val batchOcr: Boolean,
    private val isPopUps: Boolean,
    private val ocrType: RCOcrType,
    private val activity: AppCompatActivity,
    private val block: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        Router.build("/app/ocr")
            .withInt("index", index)
            .withBoolean("batchOcr", batchOcr)
            .withBoolean("isPopUps", isPopUps)
            .withSerializable("ocrType", ocrType)
            .withTransition(R.anim.slide_in_from_right, R.anim.stay)
            .navigation(activity)
        // The block runs as soon as the navigation call returns; a null block is skipped.
        block?.invoke()
    }
}
