/*
 * Runs recognition on a PDF and stores the outcome as a new record. editPdf builds a record bean
 * named from the OCR type's des and hands the PDF path and password to
 * ocrRepository.recognizePages. On an IO context it then measures each returned page image at
 * three JPEG qualities and adds the per-level totals into the bean's pdfConfig. The bean and its
 * pages go to localRepository.saveResults, and on success the bean is posted to recordData, while
 * failures become error messages through the exception handler.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.graphics.Bitmap
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.ByteArrayOutputStream

open class BasePdfEditViewModel(
    localRepository: RecordRepository,
    private val ocrRepository: OcrService
) : RecordViewModel(localRepository) {

    fun editPdf(pdfPath: String, pwd: String, ocrType: RCOcrType) {

        // An OcrException's message is shown as it is; any other throwable is wrapped in
        // AppException first, so showError gets that wrapper's message.
        val handler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                is OcrException -> {
                    showError(throwable.message)
                }
                else -> {
                    showError(AppException(throwable).message)
                }
            }

        }

        launch(handler) {

            val result = call(true) {

                val ocrResultBean = RCOcrRecordBean(
                    LocalHelper.buildTimestampName(ocrType.des),
                    ocrType
                )
                val results = ocrRepository.recognizePages(
                    ocrResultBean.ocrType,
                    pdfPath,
                    pwd,
                    ocrResultBean.recordName
                )

                // Called with the pages just returned by recognition, before the same pages are
                // saved below.
                localRepository.deleteResults(results)

                ocrResultBean.pdfConfig.pdfPath = pdfPath

                // size is the bean's own compressSize object, so the additions below change it in
                // place, and the assignment after the loop stores that object back.
                val size = ocrResultBean.pdfConfig.compressSize

                FragmentUtils.withIoContext {
                    results.forEach {
                        val os = ByteArrayOutputStream()
                        // Each page's displayImage file is decoded into a bitmap that is recycled
                        // at the end of the iteration, so it must not be used after the three
                        // compressions.
                        val bmp = BitmapUtils.getBitmapFromPath(it.displayImage)

                        // The three calls share one bitmap and one stream and add their returned
                        // sizes to levels 1, 2 and 3 at qualities 100, 80 and 50; two pages add
                        // two values to each level.
                        size.level1Size += ConcatUtils.compressBitmapSize(
                            bmp,
                            Bitmap.CompressFormat.JPEG,
                            100,
                            os
                        )
                        size.level2Size += ConcatUtils.compressBitmapSize(
                            bmp,
                            Bitmap.CompressFormat.JPEG,
                            80,
                            os
                        )
                        size.level3Size += ConcatUtils.compressBitmapSize(
                            bmp,
                            Bitmap.CompressFormat.JPEG,
                            50,
                            os
                        )

                        os.flush()
                        os.close()
                        bmp.recycle()
                    }
                }


                ocrResultBean.pdfConfig.compressSize = size

                localRepository.saveResults(
                    ocrResultBean,
                    false,
                    true,
                    *results.toTypedArray()
                )

                ocrResultBean
            }

            // Only a successful result reaches recordData, and postValue lets the value be set
            // from a background thread.
            result.onSuccess {
                recordData.postValue(it)
            }
        }
    }
}
