package com.obrodex.tuzhuanzhuan.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCToPDFFileType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class PDFViewModel(mLocalRepository: RecordRepository,mOcrRepository: OcrService) : RecordViewModel(mLocalRepository) {
    private var conversionJob: Job? = null
    /**
     * This is the same repository instance that is passed to RecordViewModel.
     */
    private val localRepository3: RecordRepository = mLocalRepository;
    private val ocrRepository: OcrService = mOcrRepository
    private val ocrRecordLiveData = MutableLiveData<RCOcrRecordBean>()
    val ocrRecord: LiveData<RCOcrRecordBean> = ocrRecordLiveData
    private val progress: MutableLiveData<Int> = MutableLiveData()

    fun pdfToOffice(path: String, type: RCToPDFFileType, imgPaths: ArrayList<String>) {
        conversionJob = viewModelScope.launch {
            val ocrBeanResult= call(true) {
                val pdfPath= ocrRepository.convertToPdf(path,type,imgPaths)
                // Saving runs inside the same call block as the conversion, so a failed save ends
                // up in onFailure and no record is posted to ocrRecord.
                localRepository3.saveResults(pdfPath,false,true,*pdfPath.ocrResult.toTypedArray())
                // The converted bean, not the save result, is what onSuccess receives.
                pdfPath
            }
            // the error handler is attached to the result returned by onSuccess
            ocrBeanResult.onSuccess{
                ocrRecordLiveData.value = it
            }.onFailure {
                showError(it.message)
            }
        }
    }

}
