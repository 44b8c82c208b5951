/*
 * Saves a list of OCR results as one record with a PDF and reports progress through the model's
 * failProgress. Results are inserted in batches of five, with one launched insert per result; each
 * insert is joined before progress advances. A record is then built from the first result, all
 * results are saved under it, and the PDF path is stored on the record. Progress reaches 100 only
 * after the record update, and the callback receives the finished record last.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BatchSaveImage2PdfCoroutine(
    private val model: BaseOcrViewModel,
    private val ocrResultList: List<RCOcrResultBean>,
    private val block: (RCOcrRecordBean) -> Unit,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        model.failProgress.value = 10

        val totalProcessCount = ocrResultList.size.toFloat()
        var currentProcessCount = 0

        // Split the results into batches of five
        val batches = ArrayList<ArrayList<RCOcrResultBean>>()
        var currentBatch: ArrayList<RCOcrResultBean>? = null
        // With seven results, indexes 0 and 5 open new batches, which gives one batch of five and
        // one of two.
        ocrResultList.forEachIndexed { index, bean ->
            if (index % 5 == 0) {
                currentBatch = ArrayList()
                batches.add(currentBatch!!)
            }
            currentBatch?.add(bean)
        }

        batches.forEach { list ->
            list.map { bean ->
                scope.launch {
                    model.localRepository2.insertResult(
                        bean,
                        false
                    )
                }
            }.forEach { job ->

                job.join()

                currentProcessCount++

                // Progress stays between 10 and 99 until the PDF is written
                var progress = (currentProcessCount * 100f / totalProcessCount).toInt()
                // With 40 results, the third join gives 7, which is raised to 10; the fortieth
                // gives 100, which is lowered to 99.
                if (progress < 10) {
                    progress = 10
                }
                if (progress >= 100) {
                    progress = 99
                }
                model.failProgress.value = progress
            }
        }
        // An empty list throws here after progress was set to 10. The record takes its type and
        // language from the first result only.
        val firstBean = ocrResultList[0]
        val (type, lang) = firstBean

        val record = RCOcrRecordBean(
            LocalHelper.buildTimestampName(type.des),
            type,
            lang
        )

        model.localRepository2.saveResults(
            record, true, true, *ocrResultList.toTypedArray()
        )

        val pdfConfig = record.pdfConfig
        pdfConfig.pdfPath = LocalPicToPDF.createPdf(
            ocrResultList, pdfConfig, record.recordName
        )
        record.pdfConfig = pdfConfig

        model.localRepository2.updateRecord(record)

        model.failProgress.value = 100

        block.invoke(record)
    }
}
