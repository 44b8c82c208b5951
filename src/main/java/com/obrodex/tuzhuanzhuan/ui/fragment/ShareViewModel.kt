package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.exportRecord
import com.obrodex.tuzhuanzhuan.saveRecord
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.model.bean.RCToPDFFileType
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds files for sharing from an OCR record and hands each finished file out through
 * shareResult.
 */
class ShareViewModel(
    private val mLocalRepository: RecordRepository,
    private val mOcrRepository: OcrService
) : RecordViewModel(mLocalRepository) {

    val mutableShareResult: MutableLiveData<RCShareBean> = MutableLiveData()
    /**
     * Read-only view of mutableShareResult, so observers see every bean the methods below post.
     */
    val shareResult: LiveData<RCShareBean> = mutableShareResult

    fun shareToLongPic(type: RCShareType, bean: RCOcrRecordBean) {
        viewModelScope.launch {
            call {
                // The output path is chosen before switching to the IO dispatcher, and only the
                // export itself runs there.
                val outPath = FileUtils.getShareFileName(".jpg")
                withContext(Dispatchers.IO) {
                    RCShareBean(type, mLocalRepository.exportRecord(bean, outPath))
                }
            }.onSuccess {
                // The bean is posted back on the launching coroutine's dispatcher, the main thread
                // for viewModelScope, which setting value requires.
                mutableShareResult.value = it
            }.onFailure {
                // A failed export posts no bean and only reports the error message.
                showError(it.message)
            }
        }
    }

    fun toWord(record: RCOcrRecordBean, type: RCShareType) {
        viewModelScope.launch {
            call(true) {
                val pdfConfig = record.pdfConfig
                // The PDF is written first because its path is both stored on the record and sent
                // for conversion.
                val path = LocalPicToPDF.createPdf(record.ocrResult, pdfConfig, record.recordName)
                pdfConfig.pdfPath = path
                // Saving persists the new pdfPath before the conversion runs.
                mLocalRepository.saveRecord(record)
                // Only image paths accepted by FileUtils.isFileNonEmpty are sent, passed through
                // ListUtils.unique.
                val images = ArrayList(
                    ListUtils.unique(
                        record.ocrResult.map { it.displayImage }.filter { FileUtils.isFileNonEmpty(it) }
                    )
                )
                val result = mOcrRepository.convertToPdf(
                    path,
                    RCToPDFFileType.WORD,
                    images
                ).firstResult!!
                // The !! makes a missing result or download file throw instead of posting a bean.
                val downloadFile = result.downloadFile!!

                // A record named Notes becomes Notes.docx inside the share directory.
                val targetPath =
                    FileUtils.getShareDir().absolutePath + "/" + record.recordName + ".docx"

                val result1 = FileUtils.copyFile(downloadFile, targetPath)

                val shareBean =
                    if (result1) RCShareBean(type, targetPath) else RCShareBean(type, downloadFile)
                RCShareBean(type, downloadFile)
                mutableShareResult.value = shareBean
            }
        }
    }

    /** loads the record's pages, then opens the preview */
    fun openPreview(record: RCOcrRecordBean, block: () -> Unit) {
        viewModelScope.launch {
            call {
                mLocalRepository.getResultsByRecordId(record.id)
            }.onSuccess {
                // The pages are set on the record before block runs, so the preview sees them; a
                // failed load never calls block.
                record.ocrResult = it
                block()
            }
        }
    }
}
