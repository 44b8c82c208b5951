/*
 * Runs one document conversion for the view model and stores its outcome. Inside viewModel.call,
 * the repository's translate call converts the file under a timestamp-based name and streams
 * progress to mutableProgress. The results are saved under a new record bean. On success that bean
 * becomes mutableResult, and on failure the error message goes to showError.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlinx.coroutines.CoroutineScope

class QuickTransformViewModelQuickTransForm(
    private val viewModel: QuickTransformFragment.QuickTransformViewModel,
    private val ocrType: RCOcrType,
    private val path: String,
    private val passWord: String?,
    private val preDocumentTranslateLanguage: RCTranLangType?,
    private val postDocumentTranslateLanguage: RCTranLangType?,
    private val pageNumbers: List<Int>?,
    private val pdfOptions: List<PdfOptions>?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.call(true) {
            val timestampName = LocalHelper.buildTimestampName(ocrType.des)
            // Progress uses postValue because LiveData.postValue may be called from a background
            // thread while translate runs.
            val resultList = viewModel.mOcrRepository.translate(
                path,
                passWord,
                ocrType,
                timestampName,
                preDocumentTranslateLanguage,
                postDocumentTranslateLanguage,
                pageNumbers,
                pdfOptions
            ) { progress ->
                viewModel.mutableProgress.postValue(progress)
            }
            // childSize is the count of results that translate returned.
            val ocrRecordBean = RCOcrRecordBean(
                recordName = timestampName,
                ocrType = ocrType,
                childSize = resultList.size
            )
            // For the three office-to-PDF types, the first result's downloadFile becomes the
            // record's PDF path when it is non-null. An empty list leaves pdfPath as the bean set
            // it.
            if (ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf || ocrType == RCOcrType.Excel2Pdf) {
                viewModel.mLocalRepository.deleteResults(resultList)
                if (resultList.count() >0 && resultList[0].downloadFile != null){
                    ocrRecordBean.pdfConfig.pdfPath = resultList[0].downloadFile!!
                }
            }
            viewModel.mLocalRepository.saveResults(
                ocrRecordBean,
                false,
                true,
                *resultList.toTypedArray()
            )
            // The bean is the block's last expression, and onSuccess receives it.
            ocrRecordBean
        }.onSuccess {
            viewModel.mutableResult.value = it
        }.onFailure {
            viewModel.showError(it.message)
        }
    }

}
