/*
 * Builds a watermarked output from the images of a record's OCR results, stores its path in
 * pdfConfig.pdfPath, saves the record and then passes it to the optional callback. Only results
 * whose displayImage file exists are used.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.fileExists
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.imagePathList2Watermark
import com.obrodex.tuzhuanzhuan.saveRecord
import com.obrodex.tuzhuanzhuan.withIoContext

suspend fun RecordViewModel.imageWatermarkRecord(
    record: RCOcrRecordBean,
    ocrResultList: MutableList<RCOcrResultBean>? = null,
    block: ((RCOcrRecordBean) -> Unit)? = null
) {

    record.apply {
        // A passed list overrides the record's own ocrResult.
        val ocrResultList = ocrResultList ?: ocrResult
        val imageList = mutableListOf<String>()
        val validDisplayImage = mutableListOf<RCOcrResultBean>()
        // imageList and validDisplayImage are filled together, so their entries stay
        // index-aligned, and results with missing image files are left out of both.
        ocrResultList.forEach {
            if (it.displayImage.fileExists()) {
                imageList.add(it.displayImage)
                validDisplayImage.add(it)
            }
        }
        pdfConfig.pdfPath = withIoContext {
            imagePathList2Watermark(
                pdfConfig = pdfConfig,
                imageList = imageList,
                name = recordName,
                resultBeanList = validDisplayImage
            )
        }
    }

    localRepository.saveRecord(record)

    block?.invoke(record)
}
