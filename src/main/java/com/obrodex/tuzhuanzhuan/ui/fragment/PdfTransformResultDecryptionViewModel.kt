/*
 * Rebuilds an old OCR record by sending its first result's download file back to the OCR service
 * and storing the returned results locally. The work runs in viewModelScope inside call(true), and
 * only a successful outcome posts the record to recordData. Storage runs in this order:
 * deleteResults with the server results, insertResults with the first result, then saveResults
 * with the record and all server results.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch

class PdfTransformResultDecryptionViewModel(
    val mLocalRepository: RecordRepository,
    val mOcrRepository: OcrService
) : RecordViewModel(mLocalRepository) {

    val pageNumber = MutableLiveData<Int>()
    val pageNumberLive: LiveData<Int> = pageNumber

    val isEnabled = MutableLiveData<Boolean>()
    val isEnabledLive: LiveData<Boolean> = isEnabled

    // Re-runs recognition for a record from an older version and stores the new results locally
    fun fixOldVersion(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            val result = call(true) {
                // The !! throws if firstResult or its downloadFile is null, so no storage step
                // runs in that case.
                val serverResults = mOcrRepository.translate(
                    ocrRecordBean.firstResult?.downloadFile!!,
                    "",
                    ocrRecordBean.ocrType,
                    ocrRecordBean.recordName,
                    null, null, null, null
                )
                mLocalRepository.deleteResults(serverResults)
                // Only a non-empty list whose first item has a file changes pdfPath; otherwise the
                // old path stays.
                if (serverResults.isNotEmpty() && null != serverResults[0].downloadFile) {
                    ocrRecordBean.pdfConfig.pdfPath = serverResults[0].downloadFile!!
                }
                mLocalRepository.insertResults(ocrRecordBean.firstResult!!)
                mLocalRepository.saveResults(ocrRecordBean, false, true,
                    *serverResults.toTypedArray()
                )
                return@call ocrRecordBean
            }
            result.onSuccess {
                recordData.postValue(it)
            }
        }
    }
}
