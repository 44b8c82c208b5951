/*
 * Runs OCR-result processing in a coroutine and exposes the saved record and the loading flag as
 * LiveData. ocr passes the given result through the OCR service and rejects empty text. It then
 * builds a record named from a timestamp, sets a translation language and saves everything through
 * the record repository before publishing the record. The success and failure paths both clear
 * loading, and cancelOcr clears it as well.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CropTranViewModel(
    private var mLocalRepository: RecordRepository,
    private var mOcrRepository: OcrService
) : BaseViewModel() {

    /**
     * Holds only the most recently launched job: a second ocr call overwrites it, so cancelOcr can
     * no longer reach the first.
     */
    private var ocrJob: Job? = null

    private val mutableResult = MutableLiveData<RCOcrRecordBean>()
    val result: LiveData<RCOcrRecordBean> = mutableResult

    /**
     * Aliases the base class's loading LiveData, so loading4 and loading are the same object.
     */
    private val mutableLoading = loading
    val loading4: LiveData<Boolean> = mutableLoading

    fun ocr(ocrResultBean: RCOcrResultBean) {
        ocrJob = viewModelScope.launch {
            call(true) {
                val ocrResultBean = mOcrRepository.updateResult(ocrResultBean)

                // ocr识别文字为空放弃存储
                if (TextUtils.isEmpty(ocrResultBean.txtContentLine)) {
                    throw OcrException(20013)
                }
                val (byteStream, content) = ocrResultBean
                val ocrRecordBean = RCOcrRecordBean(LocalHelper.buildTimestampName(byteStream.des), byteStream, content)
                UIDataProvider.langToTranLangMap()[ocrResultBean.langType].also {
                    // Falls back to AUTO when the recognized language has no translation mapping.
                    // This runs before saveResults, so the stored result carries the value.
                    ocrResultBean.tranLangType = it ?: RCTranLangType.AUTO
                }

                mLocalRepository.saveResults(ocrRecordBean, true, true, ocrResultBean)

                mutableResult.value = ocrRecordBean
            }.onSuccess {
                mutableLoading.value = false
            }.run {
                exception?.let { e ->
                    mutableLoading.value = false
                    showError(e.message)
                }
            }
        }
    }

    fun cancelOcr() {
        ocrJob?.cancel("")
        mutableLoading.value = false
    }
}
