/*
 * Packs navigation to the add-image route into a no-argument function that callers can store and
 * invoke later.
 */
package com.obrodex.tuzhuanzhuan.router

import androidx.appcompat.app.AppCompatActivity
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType

class AddImageAction(
    private val ocrType: RCOcrType,
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        // Passes the OCR type as a serializable extra.
        Router
            .build("/app/AddImage")
            .withSerializable("ocrType", ocrType)
            .navigation(context)
    }
}
