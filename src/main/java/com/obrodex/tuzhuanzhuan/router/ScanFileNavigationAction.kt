/*
 * Opens the /app/scanFile screen for one OCR type, adding the document translation source and
 * target languages only when they are set, and passes 200 to navigation along with the activity.
 */
package com.obrodex.tuzhuanzhuan.router

import androidx.appcompat.app.AppCompatActivity
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType

class ScanFileNavigationAction(
    private val ocrType: RCOcrType,
    private val preDocumentTranslateLanguage: RCTranLangType?,
    private val postDocumentTranslateLanguage: RCTranLangType?,
    private val activity: AppCompatActivity,
) : () -> Unit {

    override fun invoke() {
        Router.build("/app/scanFile")
            .withSerializable("paramTwo", ocrType)
            .apply {
                // apply discards what withSerializable returns, so these extras take effect only
                // because the builder is changed in place. A null language is left out, so the
                // target sees no key rather than a null value.
                if (preDocumentTranslateLanguage != null) {
                    withSerializable("preDocumentTranslateLanguage", preDocumentTranslateLanguage)
                }
                if (postDocumentTranslateLanguage != null) {
                    withSerializable(
                        "postDocumentTranslateLanguage",
                        postDocumentTranslateLanguage
                    )
                }
            }
            .navigation(activity, 200)
    }
}
