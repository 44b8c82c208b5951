/*
 * Drives the crop screen's background work: OCR, image counting, photo repair, and saving results
 * to the local repository and to PDF. Each public entry point launches a coroutine that runs a
 * matching extension task. That task publishes a record or result through the LiveData pairs and
 * clears the loading flag. Only ocr, imageCount and oldPhotoRepair store their coroutine in job,
 * so cancelLoading reaches just the latest of those three.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class CropOneViewModel(var mLocalRepository: RecordRepository, var mOcrRepository: OcrService) : BaseViewModel() {

    // 保存OCR结果
    val mutableRecord = MutableLiveData<RCOcrRecordBean>()
    val record: LiveData<RCOcrRecordBean> = mutableRecord

    // OCR 图像识别
    val mutableOcrResult = MutableLiveData<RCOcrResultBean>()
    val ocrResult: LiveData<RCOcrResultBean> = mutableOcrResult

    // 加载状态
    val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Observers watch loading3: ocr and imageCount set it true before launching, and the task
     * bodies or error handlers set it false.
     */
    val loading3: LiveData<Boolean> = mutableLoading

    // 当前任务
    var job: Job? = null


    // 取消任务
    fun cancelLoading() {
        job?.cancel("")
        // The flag is cleared here directly rather than left to the cancelled task.
        mutableLoading.value = false
    }


    // OCR 识别
    fun ocr(ocrResultBean: RCOcrResultBean, recordBean: RCOcrRecordBean?) {
        mutableLoading.value = true
        job = launch { ocrTask(ocrResultBean, recordBean) }
    }

    // 保存到本地数据库
    fun saveResult(ocrResultBean: RCOcrResultBean, isCreateRecord: Boolean) {
        launch { saveResultTask(ocrResultBean, isCreateRecord) }
    }

    // 老照片修复
    fun oldPhotoRepair(ocrResultBean: RCOcrResultBean) {
        job = launch { oldPhotoRepairTask(ocrResultBean) }
    }

    // 计数
    fun imageCount(ocrResultBean: RCOcrResultBean, modelBean: ModelManager.ModelBean) {
        mutableLoading.value = true
        job = launch { imageCountTask(ocrResultBean, modelBean) }
    }

    /**
     * 保存: BitmapToPdf
     * @param ocrResultBean : RCOcrResultBean
     */
    fun saveBitmap2Pdf(ocrResultBean: RCOcrResultBean, block: (RCOcrRecordBean) -> Unit) {
        launch {
            call(true) {
                // insertResult creates the record first so its name and pdfConfig exist before the
                // PDF is built; the path is then written back and persisted with updateRecord
                // before block receives the record.
                val recordBean = mLocalRepository.insertResult(ocrResultBean, true)
                val pdfConfig = recordBean.pdfConfig
                val pdfPath = LocalPicToPDF.createPdf(recordBean.ocrResult, recordBean.pdfConfig, recordBean.recordName)
                pdfConfig.pdfPath = pdfPath
                recordBean.pdfConfig = pdfConfig
                mLocalRepository.updateRecord(recordBean)
                // Return
                block(recordBean)
            }
        }
    }


}
