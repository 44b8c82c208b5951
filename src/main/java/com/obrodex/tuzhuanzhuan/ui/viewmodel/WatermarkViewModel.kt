/*
 * Deletes and updates records, and runs recognition for every watermark type. imageEdit creates a
 * record named from a timestamp and sends the image through the OCR service. It then measures the
 * JPEG size of each result image at three qualities on an IO context, saves the results with the
 * record and posts the record to recordData. Each operation runs in viewModelScope inside the
 * inherited call helper.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.IdPhotoRepository
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/**
 * <pre>
 *     @desc   : 水印操作、删除操作
 * </pre>
 */
open class WatermarkViewModel(
    val mLocalRepository: RecordRepository,
    val mOcrRepository: OcrService,
    val idPhotoRepo: IdPhotoRepository
) : RecordViewModel(mLocalRepository) {


    /**
     * 删除记录
     */
    fun delete(record: RCOcrRecordBean) {
        viewModelScope.launch {
            call(true) {
                mLocalRepository.deleteRecords(record)
            }
        }
    }

    /**
     * 保存记录的修改，保存后把记录交给 block
     */
    fun updateRecord(record: RCOcrRecordBean, block: (RCOcrRecordBean) -> Unit = {}) {
        viewModelScope.launch {
            // Only a successful update reaches onSuccess, so the block never sees a record whose
            // save failed.
            call {
                mLocalRepository.updateRecord(record)
            }.onSuccess {
                block(record)
            }
        }
    }

    /**
     * 所有水印类型的识别&保存
     */
    fun imageEdit(ocrType: RCOcrType, imgPath: String, pwd: String) {
        viewModelScope.launch {
            call(true) {
                // The record name comes from the OCR type's des plus a timestamp, so each run gets
                // its own name.
                val record = RCOcrRecordBean(LocalHelper.buildTimestampName(ocrType.des), ocrType)
                val ocrResultList = mOcrRepository.recognize(record.ocrType, imgPath, pwd, record.recordName, idPhotoRepo, null)

                // This runs on the returned results before saveResults stores them with the record
                // below.
                mLocalRepository.deleteResults(ocrResultList)

                // 计算各压缩质量（100/80/50）下的图片大小
                val compressSize = record.pdfConfig.compressSize
                FragmentUtils.withIoContext {
                    ocrResultList.forEach { bean ->
                        ByteArrayOutputStream().let { baos ->
                            val bitmap = BitmapUtils.getBitmapFromPath(bean.displayImage)
                            // The three sizes are summed over all result images; for example,
                            // images of 300 KB and 200 KB at quality 100 add 500 KB to level1Size.
                            val level1 = ConcatUtils.compressBitmapSize(bitmap, Bitmap.CompressFormat.JPEG, 100, baos)
                            val level2 = ConcatUtils.compressBitmapSize(bitmap, Bitmap.CompressFormat.JPEG, 80, baos)
                            val level3 = ConcatUtils.compressBitmapSize(bitmap, Bitmap.CompressFormat.JPEG, 50, baos)
                            compressSize.level1Size += level1
                            compressSize.level2Size += level2
                            compressSize.level3Size += level3
                            baos.flush()
                            baos.close()
                            // Each bitmap is recycled once its three sizes are measured and must
                            // not be used after this.
                            bitmap.recycle()
                        }
                    }
                }
                record.pdfConfig.compressSize = compressSize

                mLocalRepository.saveResults(record, false, true, *ocrResultList.toTypedArray())

                // The record, now holding the summed sizes, is passed to onSuccess, which posts it
                // to recordData.
                return@call record
            }.onSuccess {
                recordData.postValue(it)
            }
        }
    }
}
