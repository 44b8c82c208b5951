/*
 * Renders a record's OCR results into a PDF, keeps the returned path in the record's pdfConfig,
 * saves the record and then passes it to the optional callback.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.saveRecord

suspend fun RecordViewModel.image2PdfRecord(
    record: RCOcrRecordBean,
    ocrResultList: MutableList<RCOcrResultBean>? = null,
    block: ((RCOcrRecordBean) -> Unit)? = null
) {

    record.apply {
        // A passed list overrides the record's own ocrResult.
        pdfConfig.pdfPath = LocalPicToPDF.createPdf(
            ocrResultList = ocrResultList ?: ocrResult,
            pdfConfig = pdfConfig,
            pdfName = recordName
        )
    }

    // Saving comes after creation so the stored record carries the new pdfPath.
    localRepository.saveRecord(record)

    block?.invoke(record)
}
